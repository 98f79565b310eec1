package credentials

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential

/**
 * The device's passkey client (the component's httpConfig/credentialProvider field): WebAuthn
 * request JSON in, the credential provider's response JSON out, over androidx.credentials'
 * CredentialManager (the calls auth/flow/SuspendAuthTask.kt inlines). A cancelled or failed
 * request is a failure.
 */
class PasskeyClient(val context: Context) {
    val credentialManager: Lazy<CredentialManager> = lazy { CredentialManager.create(context) }

    /** Creates a passkey: WebAuthn create() options in, registrationResponseJson out. */
    suspend fun createCredential(json: String): Result<String> = runCatching {
        val response = credentialManager.value.createCredential(context, CreatePublicKeyCredentialRequest(json))
        (response as? CreatePublicKeyCredentialResponse)?.registrationResponseJson
            ?: throw IllegalStateException("Unexpected credential response: ${response.type}")
    }

    /** Signs in with a passkey: WebAuthn get() options in, authenticationResponseJson out. */
    suspend fun getCredential(json: String): Result<String> = runCatching {
        val response = credentialManager.value.getCredential(context, GetCredentialRequest(listOf(GetPublicKeyCredentialOption(json))))
        (response.credential as? PublicKeyCredential)?.authenticationResponseJson
            ?: throw IllegalStateException("Unexpected credential: ${response.credential.type}")
    }
}
