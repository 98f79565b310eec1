package passkey

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The credential provider's WebAuthn authentication response (PublicKeyCredential.toJSON(), camelCase),
 * as Credential Manager hands it back; the camelCase twin of ApiPasskeyAuthenticationResponse.
 */
@Serializable
data class PasskeyCredential(
    val type: String,
    val id: String,
    val rawId: String,
    @Serializable(with = AssertionResponseSerializer::class)
    val response: AuthenticatorAssertionResponse,
    val authenticatorAttachment: String? = null,
    val clientExtensionResults: Map<String, JsonElement> = emptyMap(),
)

/** The Java class's own serializer, for a Kotlin property. */
@Suppress("UNCHECKED_CAST")
internal object AssertionResponseSerializer :
    KSerializer<AuthenticatorAssertionResponse> by (AuthenticatorAssertionResponse.Companion.serializer() as KSerializer<AuthenticatorAssertionResponse>)
