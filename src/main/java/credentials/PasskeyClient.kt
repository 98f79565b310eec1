package credentials

import android.content.Context

/**
 * The device's passkey client (the component's httpConfig/credentialProvider field). Its
 * CredentialManager calls belong to passkey.PasskeyAuth, which is not in the build yet.
 */
class PasskeyClient(val context: Context)
