package app.auth3
// LOCAL PLACEHOLDER, NOT COMMITTED
import app.client2.LanviraClient
import app.auth2.LanviraUser
import auth.siwe.SiweAuthService
class PStep { suspend fun enroll(a: String?): Result<Any?> = Result.failure(Exception("pending")); suspend fun verify(a: String?): Result<Any?> = Result.failure(Exception("pending")); suspend fun enroll(a: String, b: String): Result<Any?> = Result.failure(Exception("pending")) }
class PMethod { val enrollment = PStep(); val verifier = PStep() }
class PMethods { val crossAppAuthProcessor = PStep() }
class PUserMfa { val sms = PMethod(); val totp = PMethod(); val passkey = PMethod(); val methods = PMethods() }
class PSecret(val secret: String, val authUrl: String)
class PApi { suspend fun sendSms(): Result<Any?> = Result.failure(Exception("pending")) }
class PClientMfa { val apiClient = PApi(); suspend fun verify(): Result<Any?> = Result.failure(Exception("pending")) }
class PTotp { suspend fun enroll(): Result<PSecret> = Result.failure(Exception("pending")) }
class PClientPasskey { val totp = PTotp(); suspend fun register(): Result<Any?> = Result.failure(Exception("pending")) }
class PMfaClient { suspend fun setEnabled(b: Boolean): Result<Any?> = Result.failure(Exception("pending")) }
class PClient { val mfa = PClientMfa(); val passkey = PClientPasskey(); val mfaClient = PMfaClient() }
class PPrompt { suspend fun complete(e: Throwable?) {} }
class PPasskey { suspend fun login(a: String?): Result<Any?> = Result.failure(Exception("pending")); suspend fun signup(a: String, b: String): Result<Any?> = Result.failure(Exception("pending")); suspend fun link(a: String, b: String): Result<Any?> = Result.failure(Exception("pending")); suspend fun unlink(a: String?, b: Boolean): Result<Any?> = Result.failure(Exception("pending")) }
val LanviraClient.mfa get() = PPrompt()
val LanviraClient.passkey get() = PPasskey()
val LanviraUser.mfa get() = PUserMfa()
@JvmName("gc") fun LanviraUser.getClient() = PClient()
val LanviraUser.client get() = PClient()
suspend fun SiweAuthService.unlinkWallet(a: String?): Result<Any?> = Result.failure(Exception("pending"))
