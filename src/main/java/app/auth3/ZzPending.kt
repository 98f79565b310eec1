package app.auth3
// TEMPORARY PLACEHOLDER until the passkey branch lands
import app.client2.LanviraClient
import app.auth2.LanviraUser
class PStep { suspend fun verify(a: String?): Result<Any?> = Result.failure(Exception("pending")) }
class PMethod { val verifier = PStep() }
class PPasskey { suspend fun login(a: String?): Result<Any?> = Result.failure(Exception("pending")); suspend fun signup(a: String, b: String): Result<Any?> = Result.failure(Exception("pending")); suspend fun link(a: String, b: String): Result<Any?> = Result.failure(Exception("pending")); suspend fun unlink(a: String?, b: Boolean): Result<Any?> = Result.failure(Exception("pending")) }
class PMfaClient { suspend fun setEnabled(b: Boolean): Result<Any?> = Result.failure(Exception("pending")) }
class PClient { val mfaClient = PMfaClient() }
val LanviraClient.passkey get() = PPasskey()
val mfa.MfaMethods.passkey get() = PMethod()
suspend fun app.auth2.UserClient.Passkey.register(): Result<Any?> = Result.failure(Exception("pending"))
val LanviraUser.client get() = PClient()
