package app.auth2

/**
 * The signed-in user's handle that AuthSessionManager hands back after login or linking. Its members
 * (wallets, MFA, user info) and its 9-argument construction (ServiceFactory2 case 0) come with the
 * wallet side; nothing in the build reads it yet.
 */
class LanviraUser
