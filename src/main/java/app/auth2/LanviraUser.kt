package app.auth2

import auth.session.AuthSessionManager

/** The signed-in user's handle that AuthSessionManager hands back after login or linking (its wallet and MFA members come with the wallet side). */
class LanviraUser(val authManager: AuthSessionManager)
