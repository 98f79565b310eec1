/*
 * Dispatches on kind to one of eight suspend actions: OAuth account linking, passkey linking,
 * ECDSA signing of a payload with a fetched key, running a channel writer block, sign-in, wallet
 * RPC forwarding, sending an SMS MFA code, and SMS MFA enrollment. The four fields set at
 * construction and the invoke parameter are cast per branch to whatever that branch needs, so a
 * caller must fill them in the layout its kind expects or a ClassCastException is thrown.
 * Result-returning branches stop at the first failed step with Result.failure, while kinds 3 and 5
 * return Unit and report through the channel or the holder.
 */
package app.auth.flow

import auth.session.AuthSession
import app.auth.SignInOptions
import app.auth.mfa.MfaEnrollmentFlow
import app.auth.model.AuthClient
import app.auth.model.OAuthLinkRequest
import app.auth.model.PasskeyLinkRequest
import passkey.PasskeyAuth
import app.bridge.AuthHolder
import app.network.toResult
import app.rpc.fail
import app.rpc.succeed
import app.sdk.client
import app.sdk.errorCodeOf
import app.wallet.RpcRequest
import app.wallet.signer.NativeUserSigner
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.WriterScope
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job

class AuthActionSuspendLambda(
    val kind: Int,
    context: Any?,
    arg: Any?,
    service: Any?,
    input: Any?,
) {
    /**
     * Roles differ by kind: kind 2 takes the session from input and the wallet id from param,
     * whereas kinds 0, 1 and the else branch take the session from param.
     */
    var context: Any? = context
    var arg: Any? = arg
    var service: Any? = service
    var input: Any? = input

    @OptIn(ExperimentalEncodingApi::class, InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(param: Any?): Any? {
        // Any kind outside 0 to 6 falls to the else branch and runs MFA enrollment.
        return when (kind) {
            0 -> {
                val mgr = this.service as AuthSessionManager
                val session = param as AuthSession
                // The non-local return in getOrElse exits invoke with the failure, so neither the
                // log line nor the link call runs after a rejected redirect.
                val redirect = mgr.validateRedirect(this.input as OAuthProvider, this.arg as String, session.accessToken)
                    .getOrElse { return Result.failure<Any?>(it) }
                mgr.logger.log("OAuth redirect validated, completing account linking")
                mgr.authRepository.link(
                    OAuthLinkRequest(redirect.authorizationCode, redirect.stateCode, redirect.codeVerifier, redirect.provider)
                )
            }
            1 -> {
                val passkeyAuth = this.service as PasskeyAuth
                val session = param as AuthSession
                val userId = this.arg as String
                val logger = passkeyAuth.logger
                logger.log("PasskeyAuth: Generating link challenge")
                // toResult turns the API response into a Result; on failure the error is logged
                // and returned before any credential is created.
                val options = passkeyAuth.api.generateLinkOptions(userId, session.accessToken).toResult()
                    .getOrElse {
                        logger.error("PasskeyAuth: Failed to generate link options - " + it.message)
                        return Result.failure<Any?>(it)
                    }
                logger.log("PasskeyAuth: Creating passkey credential for linking")
                val credential = passkeyAuth.createPasskey(options, this.input as String, "linking")
                    .getOrElse { return Result.failure<Any?>(it) }
                logger.log("PasskeyAuth: Linking credential to user account")
                // onSuccess and onFailure only add logging and pass the same Result through, so
                // the link Result becomes this branch's value.
                passkeyAuth.authRepository.link(PasskeyLinkRequest(credential, userId))
                    .onSuccess { logger.log("PasskeyAuth: Link successful for user " + it.id) }
                    .onFailure { logger.error("PasskeyAuth: Link failed - " + it.message) }
            }
            2 -> {
                val signer = this.service as NativeUserSigner
                val session = this.input as AuthSession
                val data = this.arg as ByteArray
                val walletId = param as String
                val logger = signer.logger
                val signerKey = signer.accountService.fetchSignerKey(session.accessToken, walletId)
                    .getOrElse {
                        logger.error("NativeUserSigner: Failed to get signer key - " + it.message)
                        return Result.failure<Any?>(it)
                    }
                try {
                    // The key is read as Base64 PKCS#8 bytes for an EC key; decode and key-spec
                    // errors surface as exceptions caught below.
                    val keyBytes = Base64.decode(signerKey.privateKey)
                    val spec = PKCS8EncodedKeySpec(keyBytes)
                    val kf = KeyFactory.getInstance("EC")
                    val privKey: PrivateKey = kf.generatePrivate(spec)
                    // SHA256withECDSA hashes data with SHA-256 before signing; the JCA provider
                    // returns the signature DER-encoded, and it is then Base64-encoded as a
                    // string.
                    val sig = Signature.getInstance("SHA256withECDSA")
                    sig.initSign(privKey)
                    sig.update(data)
                    val raw = sig.sign()
                    val encoded = Base64.encode(raw)
                    logger.debug("NativeUserSigner: Successfully signed payload")
                    Result.success(encoded)
                } catch (err: Exception) {
                    logger.error("NativeUserSigner: Signing failed - " + err.message)
                    Result.failure<String>(err)
                }
            }
            3 -> {
                val scope = param as CoroutineScope
                val channel = this.arg as ByteWriteChannel
                val block = this.input as suspend WriterScope.() -> Unit
                // The writer block runs in a child job; the channel is always flushed and closed afterwards.
                val nested = Job(scope.coroutineContext.job)
                try {
                    // The block sees the scope's context with the nested job added, so coroutines
                    // it launches are children of nested rather than directly of the scope's job.
                    block(WriterScope(channel, scope.coroutineContext + nested))
                    nested.complete()
                    // A block can finish normally after the parent was cancelled; the channel is
                    // then cancelled with that cause so readers see a cancellation rather than a
                    // normal end.
                    if (scope.coroutineContext.job.isCancelled) {
                        channel.cancel(scope.coroutineContext.job.getCancellationException())
                    }
                } catch (err: Throwable) {
                    // On a thrown error both the nested job and the channel are cancelled with the
                    // same cause, and the error is not rethrown.
                    nested.cancel("Exception thrown while writing to channel", err)
                    channel.cancel(err)
                } finally {
                    // Joining first waits for children of nested to finish before the channel is
                    // flushed; runCatching discards any error from flushAndClose, such as on an
                    // already cancelled channel.
                    nested.join()
                    runCatching { channel.flushAndClose() }
                }
                Unit
            }
            4 -> {
                val authClient = this.context as AuthClient
                // arg, service and input are passed as the three sign-in arguments, and signIn's
                // return value is returned unchanged.
                authClient.api.signIn(this.arg as String, this.service as String, this.input as SignInOptions)
            }
            5 -> {
                val holder = this.context as AuthHolder
                val method = this.arg as String
                // Every failure, including an uninitialized client, is reported back through the holder.
                try {
                    val user = client.auth.currentUser()
                    if (user == null) {
                        holder.fail("USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
                    } else {
                        val address = this.input as String
                        // Matching uses exact string equality on the address, so the same address
                        // in different letter case does not match and yields WALLET_NOT_FOUND.
                        val wallet = user.linkedAccounts.firstOrNull { it.address == address }
                        if (wallet == null) {
                            holder.fail("WALLET_NOT_FOUND", "No Ethereum wallet found for the given address.", null)
                        } else {
                            // The RPC parameters come from service as an untyped list and are
                            // forwarded as given.
                            val response = wallet.provider.request(RpcRequest(method, this.service as List<Any?>))
                            val error = response.exceptionOrNull()
                            if (error == null) {
                                val rpcResponse = response.getOrThrow()
                                holder.succeed(mapOf("method" to rpcResponse.method, "data" to rpcResponse.data))
                            } else {
                                // errorCodeOf supplies a specific code when it finds one;
                                // otherwise RPC_REQUEST_FAILED is used, and the method name goes
                                // with the failure.
                                holder.fail(errorCodeOf(error) ?: "RPC_REQUEST_FAILED", error.message, method)
                            }
                        }
                    }
                } catch (err: Exception) {
                    holder.fail(errorCodeOf(err) ?: "RPC_REQUEST_FAILED", err.message, method)
                }
                Unit
            }
            6 -> {
                val flow = this.service as MfaEnrollmentFlow
                val logger = flow.logger
                val session = this.input as AuthSession
                // The arguments are arg, the session token and param, in that order; a send
                // failure is logged and returned as the result.
                flow.mfaApi.sendSmsCode(this.arg as String, session.accessToken, param as String).toResult()
                    .getOrElse {
                        logger.error("SMS MFA Enrollment: Failed to send code - " + it.message)
                        return Result.failure<Any?>(it)
                    }
                logger.info("SMS MFA Enrollment: Code sent successfully")
                Result.success(Unit)
            }
            else -> {
                val flow = this.service as MfaEnrollmentFlow
                val logger = flow.logger
                val session = param as AuthSession
                flow.mfaApi.enroll(this.arg as String, this.input as String, session.accessToken).toResult()
                    .getOrElse {
                        logger.error("SMS MFA Enrollment: Failed - " + it.message)
                        return Result.failure<Any?>(it)
                    }
                logger.info("SMS MFA Enrollment: Successfully enrolled")
                // These two refresh calls run only after a successful enroll, and whatever they
                // return is not checked before the session refresh.
                flow.mfaTokenRepository.refresh()
                flow.accountService.refresh()
                // A successful session refresh is mapped to the authState value read at that
                // moment, while a failed refresh passes through as the failure.
                flow.authRepository.refreshSession().map { flow.authRepository.authState }
            }
        }
    }
}
