package app.auth3
// TEMPORARY PLACEHOLDER until the passkey branch lands
import app.client2.LanviraClient
import app.auth2.LanviraUser
class PStep { suspend fun verify(a: String?): Result<Any?> = Result.failure(Exception("pending")) }
class PMethod { val verifier = PStep() }
class PMfaClient { suspend fun setEnabled(b: Boolean): Result<Any?> = Result.failure(Exception("pending")) }
class PClient { val mfaClient = PMfaClient() }
val mfa.MfaMethods.passkey get() = PMethod()
suspend fun app.auth2.UserClient.Passkey.register(): Result<Any?> = Result.failure(Exception("pending"))
val LanviraUser.client get() = PClient()
