package app.auth.model

import app.auth2.Credential
import passkey.PasskeyRegistrationResponse

/** A new passkey to link to the signed-in account ("passkeys/link"): the created credential and its relying party. */
class PasskeyLinkRequest(val credential: PasskeyRegistrationResponse, val relyingParty: String) : Credential
