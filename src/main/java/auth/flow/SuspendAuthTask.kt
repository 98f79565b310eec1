/*
 * Runs one of thirty suspend lambda bodies from a single class, with the body picked by caseId
 * when an instance is built. Callers use the task as a two-argument function: invoke calls create
 * to build a fresh instance with the same caseId and captured values, then starts invokeSuspend on
 * it. invokeSuspend branches on caseId and then on resumeLabel, which records the suspension point
 * so that a resumed call picks up where it stopped. The bodies cover credential linking, MFA
 * flows, signature and message generation that settle a promise, flow collection, channel writing,
 * data store processing, a channel-draining worker loop, and platform credential creation and
 * lookup. The file-level suppression gives access to Result's internal constructor and raw value,
 * which several bodies use to unwrap and rewrap outcomes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package auth.flow

import actions.ForwardingAction
import android.content.Context
import android.os.CancellationSignal
import bridge.AuthReporter
import callbacks.CreateResultCallback
import channels.ProducerHandle
import channels.ReceiveSource
import content.WriteChannelBody
import core.AuthHolder
import coroutines.CancellableContinuationHolder
import coroutines.CoroutineCalls
import coroutines.JobHandle
import coroutines.JobImpl
import coroutines.JobKeys
import coroutines.TaskScope
import credentialerrors.CreateProviderMissingException
import credentialerrors.GetProviderMissingException
import credentials.CancelHandler
import credentials.CreateRequest
import credentials.CredentialCallback
import credentials.CredentialService
import credentials.GetRequest
import emit.EmitTask
import errors.ErrorReporting
import events.EventHub
import failures.AbandonedReadException
import flow.FlowCollecting
import flow.FlowSource
import flow.SharedValue
import flow.ValueCollector
import flowops.ChannelFlowSource
import flowops.FlowOperator
import http.ClientClosedException
import http.RequestEngine
import interop.ContinuationUtils
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writeFully
import listeners.UserChangeListener
import listeners.UserListener
import logging.SdkLogger
import mainthread.MainDispatcherHolder
import mapping.AuthFlowHelper
import app.media.codec.AuthMapper
import mfa.MfaClient
import mfa.MfaEnrollHandler
import mfa.MfaUnenrollHandler
import mfa.MfaVerifyHandler
import app.auth.flow.MfaContinuation
import model.AuthState
import model.AuthUser
import model.CodeRequest
import model.OtpCodeRequest
import model.OtpRequest
import model.TokenRequest
import network.ApiResponse
import app.wallet.coroutines.OtpService
import passkey.PasskeyManager
import promise.CallPromise
import providers.ProviderDependencies
import replay.CopyTask
import request.RequestPayload
import results.ResultCallback
import services.ServiceHolder
import session.AuthSession
import auth.siwe.SiweAuthService
import auth.siwe.SiweMessageParams
import siws.SiwsMessageParams
import storage.DataStoreCore
import storage.InitScope
import storage.StoreMessage
import storage.StoredData
import support.TaskHolder
import values.ValueSink
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Suspend lambda state machine; [caseId] selects the lambda body, [target] and [argument]
 * hold its captured values and [resumeLabel] the suspension point to resume at.
 */
class SuspendAuthTask private constructor(
        @JvmField val caseId: Int,
        @JvmField var target: Any?,
        @JvmField val argument: Any?,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 for a fresh instance. Each body sets it just before a call that may suspend. Any
     * value outside a body's known labels ends in the 'resume before invoke' error.
     */
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Builds a caseId 7 task. The block is stored as target and is later called with the data held
     * by the StoredData.
     */
    constructor(block: Function2<Any?, Any?, Any?>, data: StoredData, completion: Continuation<Any?>?) :
            this(7, block, data, completion)

    /**
     * Keeps both captured values. create uses this form for bodies whose target is fixed when the
     * lambda is made, not supplied on each call.
     */
    constructor(target: Any?, argument: Any?, completion: Continuation<Any?>?, caseId: Int) :
            this(caseId, target, argument, completion)

    /**
     * Leaves target null so it can be filled in later. create sets it to the call's first
     * argument, or case 9 uses it to hold the current worker block.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseId: Int) :
            this(caseId, null, argument, completion)

    /**
     * Every call through invoke builds a new instance with create, so the instance passed around
     * is never run by this path and can be invoked again. The new instance starts at resumeLabel 0
     * with a successful Unit result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
            (create(value, completion as Continuation<*>) as SuspendAuthTask).invokeSuspend(Result.success(Unit))

    /**
     * Copies caseId and the captured values into a fresh task. For example, a case 22 task called
     * with value v gets target = v and so emits v, while a case 16 task ignores value and keeps
     * its captured params. Any caseId not listed maps to 29, the get-credential body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            7 -> SuspendAuthTask(target as Function2<Any?, Any?, Any?>, argument as StoredData, continuation)
            // Case 9 drops target, because it only uses target to hold the current worker block
            // across a suspension.
            9 -> SuspendAuthTask(argument, continuation, 9)
            // These bodies take the lambda's first argument as target, so the value passed to
            // invoke becomes the object the body works on.
            4, 6, 8, 10, 11, 20, 21, 22, 23, 24, 25, 26, 27 -> {
                val task = SuspendAuthTask(argument, continuation, caseId)
                task.target = value
                task
            }
            // These bodies ignore the incoming value and reuse the target captured at
            // construction.
            0, 1, 2, 3, 5, 12, 13, 14, 15, 16, 17, 18, 19, 28 -> SuspendAuthTask(target, argument, continuation, caseId)
            else -> SuspendAuthTask(target, argument, continuation, 29)
        }
    }

    /**
     * Dispatches first on caseId, then on resumeLabel. Label 0 runs a body from the start, and
     * higher labels resume after the matching suspending call, with result holding that call's
     * outcome. Returning COROUTINE_SUSPENDED hands control back; any other return completes the
     * coroutine with that value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reads Result's raw underlying value. For a failure this is the failure wrapper, so each
        // branch calls throwOnFailure before treating it as a plain value.
        val resumed: Any? = result.value
        when (caseId) {
            // Collects the source flow into an AuthTaskStep that wraps the sink, so every emitted
            // item passes through that step before it reaches the sink.
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val source = target as FlowSource
                        val step = AuthTaskStep(0, argument as ValueSink)
                        // The label is set before the call so that, if the call suspends, the next
                        // invokeSuspend resumes at label 1 instead of starting over. Every body
                        // below follows this rule.
                        resumeLabel = 1
                        if (source.collect(step, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // After resuming, only a failure matters here; the collected value is not
                    // used.
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Links a credential using a TokenRequest built from the string argument. Cases 3, 5
            // and 18 follow the same shape with other request types.
            1 -> {
                val linkCredentialResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val task = (target as SiweAuthService).auth
                        val request = TokenRequest(argument as String)
                        resumeLabel = 1
                        // A direct return gives Result's raw underlying value, which is kept as it
                        // is.
                        linkCredentialResult = task.linkCredential(request, this)
                        if (linkCredentialResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        // On resumption the outcome arrives as a boxed Result, so its underlying
                        // value is taken to match the direct-return path.
                        linkCredentialResult = (resumed as Result<*>).value
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Rewraps the raw value, so a failure from linkCredential reaches the caller as a
                // failed Result instead of being thrown here.
                return Result<Any?>(linkCredentialResult)
            }
            2 -> {
                // Sends the request through the engine only while the engine's context holds an
                // active Job.
                val engine = target as RequestEngine
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // A missing Job is treated the same as a cancelled or completed one: both
                        // throw ClientClosedException before any request is made.
                        val job = engine.context().get(JobKeys.JOB) as JobHandle?
                        if (job == null || !job.isActive()) {
                            throw ClientClosedException("Client already closed", 0)
                        }
                        val request = argument as RequestPayload
                        resumeLabel = 1
                        // The engine's return value, either COROUTINE_SUSPENDED or a finished
                        // response, is passed straight out. Label 1 returns the response once the
                        // call resumes.
                        return engine.execute(request, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        return resumed
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Same flow as case 1, with a CodeRequest.
            3 -> {
                val linkCredentialResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val task = (target as SiweAuthService).auth
                        val request = CodeRequest(argument as String)
                        resumeLabel = 1
                        linkCredentialResult = task.linkCredential(request, this)
                        if (linkCredentialResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        linkCredentialResult = (resumed as Result<*>).value
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(linkCredentialResult)
            }
            // Runs the body's writer against the writer scope's channel, so the body writes
            // straight into that channel.
            4 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = target as WriterScope
                        val body = argument as WriteChannelBody
                        val channel = scope.channel
                        resumeLabel = 1
                        val emitResult = body.writer.invoke(channel, this)
                        if (emitResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Same flow as case 1, with an OtpRequest sent through the OtpService's auth.
            5 -> {
                val task2Result: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val task = (target as OtpService).auth
                        val request = OtpRequest(argument as String)
                        resumeLabel = 1
                        task2Result = task.linkCredential(request, this)
                        if (task2Result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        task2Result = (resumed as Result<*>).value
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(task2Result)
            }
            // Applies the initializer list to the init scope through AuthReporter and resumes once
            // that call completes.
            6 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = target as InitScope
                        val initializers = argument as List<*>
                        resumeLabel = 1
                        if (AuthReporter.applyInitializers(initializers, scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls block with the stored data and completes with whatever block returns.
            7 -> {
                return when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val block = target as Function2<Any?, Any?, Any?>
                        val data = (argument as StoredData).data
                        resumeLabel = 1
                        // Returned as it is: either COROUTINE_SUSPENDED, after which label 1 takes
                        // the value on resumption, or block's finished result.
                        block.invoke(data, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        resumed
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Hands the message to DataStoreCore.process for the given store.
            8 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val message = target as StoreMessage
                        val store = argument as DataStoreCore
                        resumeLabel = 1
                        if (DataStoreCore.process(store, message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Worker loop that repeatedly receives a value from the holder's channel and runs the
            // holder's worker block on it. It stops when the shared counter drops to zero.
            // holder.monitor carries that AtomicInteger, and holder.scope is the scope whose
            // cancellation ends the loop.
            9 -> {
                val holder = argument as TaskHolder
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // The counter must be positive on entry; at zero or below the body fails
                        // at once with IllegalStateException.
                        if (((holder.monitor as ServiceHolder).counter as AtomicInteger).get() <= 0) {
                            error("Check failed.")
                        }
                    }
                    // Resumed after receive. target held the block across the suspension, and
                    // resumed is the received value.
                    1 -> {
                        val block = target as SuspendAuthTask
                        result.throwOnFailure()
                        // Cleared before the block runs so that no reference to the block is kept
                        // while it is suspended.
                        target = null
                        resumeLabel = 2
                        if (block.invoke(resumed, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // Each processed value takes one off the counter. The worker returns when
                        // this makes the counter exactly zero; otherwise it goes back to the loop.
                        // For example, with the counter at 3 and only this worker decrementing,
                        // the loop stops after the third value.
                        if (((holder.monitor as ServiceHolder).counter as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    // Resumed after the block itself suspended and then finished.
                    2 -> {
                        result.throwOnFailure()
                        if (((holder.monitor as ServiceHolder).counter as AtomicInteger).decrementAndGet() == 0) {
                            return Unit
                        }
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    // Throws if the scope's context is cancelled, so a cancelled scope stops the
                    // loop before it waits on the channel again.
                    CoroutineCalls.ensureActive((holder.scope as TaskScope).context())
                    val block = holder.worker as SuspendAuthTask
                    val channel = holder.channel as ReceiveSource
                    // The block is stored in target because locals do not survive a return from
                    // this state machine; label 1 reads it back from there.
                    target = block
                    resumeLabel = 1
                    val received: Any? = channel.receive(this)
                    if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    target = null
                    resumeLabel = 2
                    if (block.invoke(received, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    if (((holder.monitor as ServiceHolder).counter as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                }
            }
            // Stops any unfinished copy of the body, waits for the saved response bytes and writes
            // them to the collector's channel.
            10 -> {
                val collector: WriterScope
                val receivedValue: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        collector = target as WriterScope
                        // The CopyTask is read through a Ref, so the value current when the body
                        // runs is used, not the one present at capture.
                        val copyTask = (argument as Ref.ObjectRef<*>).element as CopyTask
                        target = collector
                        resumeLabel = 1
                        // Stop the pending copy before waiting for the saved body.
                        if (!(copyTask.writerJob.job as JobImpl).isCompleted()) {
                            (copyTask.writerJob.channel as ByteReadChannel).cancel(AbandonedReadException("Save body abandoned"))
                        }
                        // await either returns the bytes or suspends, and target keeps the writer
                        // scope for label 1.
                        receivedValue = copyTask.savedResponse.await(this)
                        if (receivedValue === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        collector = target as WriterScope
                        result.throwOnFailure()
                        receivedValue = resumed
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 0 and label 1 both reach this point holding the bytes and the writer
                // scope.
                val bytes = receivedValue as ByteArray
                val channel = collector.channel
                // Nothing is needed after the write, so target is released before the write may
                // suspend.
                target = null
                resumeLabel = 2
                // If writeFully suspends, label 2 completes with Unit once the write is done.
                if (channel.writeFully(bytes, this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Converts the auth state to a map and emits it to the event hub on the main
            // dispatcher.
            11 -> {
                val state = target as AuthState?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // target must be non-null here. A null state throws NullPointerException
                        // before anything is emitted.
                        val map = AuthMapper.stateToMap(state!!)
                        val dispatcher = MainDispatcherHolder.dispatcher
                        val task = EmitTask(argument as EventHub, map, null, 7)
                        target = null
                        resumeLabel = 1
                        // withContext runs the emit on the main dispatcher and suspends this body
                        // until the emit finishes.
                        if (CoroutineCalls.withContext(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Signs the payload for the current user and settles the promise. Label 1 follows the
            // unauthenticated reject, 2 the signature, 3 the resolve, 4 the reject of a failed
            // signature, and 5 the reject after an exception.
            12 -> {
                val promise = target as CallPromise
                when (resumeLabel) {
                    // Labels 1 to 4 skip throwOnFailure here. A failure from those calls is then
                    // rethrown inside the try below and handled like any other exception.
                    0 -> result.throwOnFailure()
                    1, 2, 3, 4 -> {
                    }
                    // A failure of the final reject is not caught and propagates to the caller.
                    5 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val caught = try {
                    val signResult: Any?
                    when (resumeLabel) {
                        0 -> {
                            val sessionProvider = AuthHolder.sdk.session.currentUser()
                            // With no signed-in user, the promise is rejected with
                            // USER_NOT_AUTHENTICATED and no signing is attempted.
                            if (sessionProvider == null) {
                                resumeLabel = 1
                                val done = AuthReporter.reject(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null, this)
                                if (done === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                return Unit
                            }
                            val payload = argument as ByteArray
                            resumeLabel = 2
                            signResult = sessionProvider.generateAuthorizationSignature(payload, this)
                            if (signResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        2 -> {
                            result.throwOnFailure()
                            // On resumption the outcome is a boxed Result, and its underlying
                            // value is used so that both paths continue alike.
                            signResult = (resumed as Result<*>).value
                        }
                        else -> {
                            result.throwOnFailure()
                            return Unit
                        }
                    }
                    // Rewrapping the raw value separates a failed signing from a successful one
                    // without throwing.
                    val failure = Result<Any?>(signResult).exceptionOrNull()
                    if (failure == null) {
                        val signature = signResult as String
                        resumeLabel = 3
                        if (AuthReporter.resolve(promise, signature, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return Unit
                    }
                    val errorMessage = failure.message
                    resumeLabel = 4
                    // A failed signing rejects with the failure's message, which may be null.
                    if (AuthReporter.reject(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", errorMessage, null, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: Exception) {
                    e
                }
                // Any exception caught above ends in one more reject with the same error code and
                // the exception's message; label 5 then completes the body.
                val errorMessage = caught.message
                resumeLabel = 5
                val done = AuthReporter.reject(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", errorMessage, null, this)
                if (done === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            13 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val map = AuthMapper.userToMap(target as AuthUser)
                        val dispatcher = MainDispatcherHolder.dispatcher
                        val task = EmitTask(argument as UserListener, map, null, 8, false)
                        resumeLabel = 1
                        if (CoroutineCalls.withContext(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits the user as a map to the listener on the main dispatcher. Case 14 does the
            // same for a UserChangeListener.
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val map = AuthMapper.userToMap(target as AuthUser)
                        val dispatcher = MainDispatcherHolder.dispatcher
                        val task = EmitTask(argument as UserChangeListener, map, null, 9, false)
                        resumeLabel = 1
                        if (CoroutineCalls.withContext(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Submits the entries through the current user's MFA passkey flow and settles the
            // promise with the updated user as a map. The labels and error handling follow case
            // 12.
            15 -> {
                val promise = target as CallPromise
                when (resumeLabel) {
                    0 -> result.throwOnFailure()
                    1, 2, 3, 4 -> {
                    }
                    5 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val caught = try {
                    val listPasskeysResult: Any?
                    when (resumeLabel) {
                        0 -> {
                            val user = AuthHolder.sdk.session.currentUser()
                            if (user == null) {
                                resumeLabel = 1
                                val r = AuthReporter.reject(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null, this)
                                if (r !== COROUTINE_SUSPENDED) {
                                    return Unit
                                }
                                return COROUTINE_SUSPENDED
                            }
                            // The passkey flow is reached through the user's MFA flows, and the
                            // entries list is submitted as given.
                            val passkeys = user.mfa().flows.passkey
                            val entries = argument as List<*>
                            resumeLabel = 2
                            listPasskeysResult = passkeys.submit(entries, this)
                            if (listPasskeysResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        2 -> {
                            result.throwOnFailure()
                            listPasskeysResult = (resumed as Result<*>).value
                        }
                        else -> {
                            result.throwOnFailure()
                            return Unit
                        }
                    }
                    val failure = Result<Any?>(listPasskeysResult).exceptionOrNull()
                    if (failure == null) {
                        // On success, the submit result is an AuthUser, which is converted to a
                        // map for the promise.
                        val userMap = AuthMapper.userToMap(listPasskeysResult as AuthUser)
                        resumeLabel = 3
                        val r2 = AuthReporter.resolve(promise, userMap, this)
                        if (r2 !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    // The failure's own error code is used when errorCodeOf returns one; otherwise
                    // the code is MFA_PASSKEY_ERROR.
                    val errorCode = AuthHolder.errorCodeOf(failure) ?: "MFA_PASSKEY_ERROR"
                    val errorMessage = failure.message
                    resumeLabel = 4
                    val r3 = AuthReporter.reject(promise, errorCode, errorMessage, null, this)
                    if (r3 === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                } catch (e: Exception) {
                    e
                }
                val errorCode = AuthHolder.errorCodeOf(caught) ?: "MFA_PASSKEY_ERROR"
                val errorMessage = caught.message
                resumeLabel = 5
                val r = AuthReporter.reject(promise, errorCode, errorMessage, null, this)
                if (r !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Generates a SIWE message from the params and resolves the promise with it. Here the
            // promise is the argument and the params are the target, the reverse of case 12. Label
            // 1 follows generation, 2 the resolve, 3 the failure reject, and 4 the reject after an
            // exception.
            16 -> {
                val promise = argument as CallPromise
                when (resumeLabel) {
                    0 -> result.throwOnFailure()
                    1, 2, 3 -> {
                    }
                    4 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val caught = try {
                    val evmResult: Any?
                    when (resumeLabel) {
                        0 -> {
                            val clientSigner = AuthHolder.sdk.siwe
                            val params = target as SiweMessageParams
                            resumeLabel = 1
                            evmResult = clientSigner.generateSiweMessage(params, this)
                            if (evmResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            result.throwOnFailure()
                            evmResult = (resumed as Result<*>).value
                        }
                        else -> {
                            result.throwOnFailure()
                            return Unit
                        }
                    }
                    // A successful generation resolves the promise with the message string. A
                    // failed one rejects with SIWE_GENERATE_MESSAGE_ERROR and the failure's
                    // message.
                    val failure = Result<Any?>(evmResult).exceptionOrNull()
                    if (failure == null) {
                        val message = evmResult as String
                        resumeLabel = 2
                        val okResult = AuthReporter.resolve(promise, message, this)
                        if (okResult !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    val errorMessage = failure.message
                    resumeLabel = 3
                    val finishResult = AuthReporter.reject(promise, "SIWE_GENERATE_MESSAGE_ERROR", errorMessage, null, this)
                    if (finishResult !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                    return COROUTINE_SUSPENDED
                } catch (e: Exception) {
                    e
                }
                val errorMessage = caught.message
                resumeLabel = 4
                val finishResult = AuthReporter.reject(promise, "SIWE_GENERATE_MESSAGE_ERROR", errorMessage, null, this)
                if (finishResult !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Same flow as case 16, but it generates a SIWS message and uses
            // SIWS_GENERATE_MESSAGE_ERROR on failure.
            17 -> {
                val promise = argument as CallPromise
                when (resumeLabel) {
                    0 -> result.throwOnFailure()
                    1, 2, 3 -> {
                    }
                    4 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val caught = try {
                    val svmResult: Any?
                    when (resumeLabel) {
                        0 -> {
                            val clientSigner = AuthHolder.sdk.siws
                            val params = target as SiwsMessageParams
                            resumeLabel = 1
                            svmResult = clientSigner.generateSiwsMessage(params, this)
                            if (svmResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            result.throwOnFailure()
                            svmResult = (resumed as Result<*>).value
                        }
                        else -> {
                            result.throwOnFailure()
                            return Unit
                        }
                    }
                    val failure = Result<Any?>(svmResult).exceptionOrNull()
                    if (failure == null) {
                        val message = svmResult as String
                        resumeLabel = 2
                        val finishResult = AuthReporter.resolve(promise, message, this)
                        if (finishResult !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    val errorMessage = failure.message
                    resumeLabel = 3
                    val finishResult = AuthReporter.reject(promise, "SIWS_GENERATE_MESSAGE_ERROR", errorMessage, null, this)
                    if (finishResult !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                    return COROUTINE_SUSPENDED
                } catch (e: Exception) {
                    e
                }
                val errorMessage = caught.message
                resumeLabel = 4
                val finishResult = AuthReporter.reject(promise, "SIWS_GENERATE_MESSAGE_ERROR", errorMessage, null, this)
                if (finishResult !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Same flow as case 1, with an OtpCodeRequest sent through the OtpService's auth.
            18 -> {
                val linkCredentialResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val task = (target as OtpService).auth
                        val request = OtpCodeRequest(argument as String)
                        resumeLabel = 1
                        linkCredentialResult = task.linkCredential(request, this)
                        if (linkCredentialResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        linkCredentialResult = (resumed as Result<*>).value
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(linkCredentialResult)
            }
            // Collects the source flow directly into the shared value and completes with Unit once
            // collection returns.
            19 -> {
                val source = target as FlowSource
                val sink = argument as SharedValue
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        resumeLabel = 1
                        if (source.collect(sink, this) !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    2 -> {
                        result.throwOnFailure()
                        resumeLabel = 3
                        if (source.collect(sink, this) !== COROUTINE_SUSPENDED) {
                            return Unit
                        }
                        return COROUTINE_SUSPENDED
                    }
                    3, 4 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Collects the channel flow source into the producer handle passed as the lambda's
            // first argument. A null producer throws NullPointerException.
            20 -> {
                val producer = target as ProducerHandle?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val source = argument as ChannelFlowSource
                        target = null
                        resumeLabel = 1
                        if (source.collectTo(producer!!, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Lets the operator collect into the collector passed as the lambda's first argument.
            // A null collector throws NullPointerException.
            21 -> {
                val collector = target as ValueCollector?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val operator = argument as FlowOperator
                        target = null
                        resumeLabel = 1
                        if (operator.collectInto(collector!!, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits the lambda's first argument to the captured collector. target is cleared first
            // because the value is held in a local for the call.
            22 -> {
                val value = target
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = argument as ValueCollector
                        target = null
                        resumeLabel = 1
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Runs an MfaContinuation over the handler and session using the handler's MFA client,
            // and returns its outcome as a Result. Cases 25 and 26 do the same for the enroll and
            // unenroll handlers.
            23 -> {
                val handler = argument as MfaVerifyHandler
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val session = target as AuthSession
                        // handler.client is read through value, so the client is obtained when the
                        // body runs.
                        val client = handler.client.value as MfaClient
                        val block = MfaContinuation(handler, session, null, 15)
                        resumeLabel = 1
                        outcome = AuthFlowHelper.runWith(client, block, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        outcome = (resumed as Result<*>).value
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(outcome)
            }
            // Sends an MFA code to the session's identifier and logs the outcome through the
            // logger held in the holder.
            24 -> {
                val holder = argument as TaskHolder
                val logger = holder.monitor as SdkLogger
                val response: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val session = target as AuthSession
                        val service = holder.worker as ServiceHolder
                        val identifier = session.identifier
                        resumeLabel = 1
                        response = service.sendCode(null, identifier, null, this)
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        response = resumed
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // toResult turns the API response into a raw Result value, which is rewrapped so
                // it can be tested for failure.
                val unwrapped = AuthFlowHelper.toResult(response as ApiResponse)
                val failure = Result<Any?>(unwrapped).exceptionOrNull()
                if (failure == null) {
                    logger.log("SMS MFA Verification: Code sent successfully")
                    // Success completes with a successful Unit result.
                    return Result<Any?>(Unit)
                }
                // On failure, whatever logFailure returns becomes the underlying value of the
                // Result handed back, so the caller receives a result instead of a thrown
                // exception.
                val loggedFailure = ErrorReporting.logFailure("SMS MFA Verification: Failed to send code - ", failure.message, logger, failure)
                return Result<Any?>(loggedFailure)
            }
            25 -> {
                val handler = argument as MfaEnrollHandler
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val session = target as AuthSession
                        val client = handler.client.value as MfaClient
                        val block = MfaContinuation(handler, session, null, 18)
                        resumeLabel = 1
                        outcome = AuthFlowHelper.runWith(client, block, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        outcome = (resumed as Result<*>).value
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(outcome)
            }
            26 -> {
                val handler = argument as MfaUnenrollHandler
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val session = target as AuthSession
                        val client = handler.client.value as MfaClient
                        val block = MfaContinuation(handler, session, null, 19)
                        resumeLabel = 1
                        outcome = AuthFlowHelper.runWith(client, block, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                        outcome = (resumed as Result<*>).value
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Result<Any?>(outcome)
            }
            // Forwards every event from the hub's events into the collector through a
            // ForwardingAction, and completes when collectEach returns.
            27 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = target as ValueCollector
                        val shared = (argument as EventHub).events as SharedValue
                        val action = ForwardingAction(collector, null, 6)
                        resumeLabel = 1
                        if (FlowCollecting.collectEach(shared, action, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Creates a platform credential and suspends until the provider's callback reports
            // success or an error.
            28 -> {
                val manager = target as PasskeyManager
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val service = (manager.credentialManager as Lazy<*>).value as CredentialService
                        val context = manager.context as Context
                        val credentialRequest = argument as CreateRequest
                        resumeLabel = 1
                        // A cancellable continuation built on the intercepted form of this task
                        // takes over resumption, and the provider's callback resumes it.
                        val continuation = CancellableContinuationHolder(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val signal = CancellationSignal()
                        // On cancellation, the handler is given the same CancellationSignal that
                        // the provider receives.
                        continuation.invokeOnCancellation(CancelHandler(signal, 0))
                        val callback = CreateResultCallback(25, continuation)
                        val executor = CredentialCallback()
                        // Looks up a provider for this request, using the credential service's
                        // context.
                        val provider = ProviderDependencies.findProvider(ProviderDependencies(service.context, false), credentialRequest)
                        // Without a provider, the error goes through the same callback, so it
                        // takes the same path as a provider's own error.
                        if (provider == null) {
                            callback.onError(
                                    CreateProviderMissingException(
                                            "createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                                            2
                                    )
                            )
                        } else {
                            provider.onCreateCredential(context, credentialRequest, signal, executor, callback)
                        }
                        // Whatever getResult gives is returned directly. When it is
                        // COROUTINE_SUSPENDED, the result arrives later at label 1.
                        return continuation.getResult()
                    }
                    1 -> {
                        result.throwOnFailure()
                        return resumed
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // Get-credential counterpart of case 28, used for caseId 29. This body finds the
                // provider from the manager's context and uses the get callback and the
                // get-specific missing-provider exception.
                val manager = target as PasskeyManager
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val service = (manager.credentialManager as Lazy<*>).value as CredentialService
                        val context = manager.context as Context
                        val credentialRequest = argument as GetRequest
                        resumeLabel = 1
                        val continuation = CancellableContinuationHolder(1, ContinuationUtils.intercepted(this))
                        continuation.initCancellability()
                        val signal = CancellationSignal()
                        continuation.invokeOnCancellation(CancelHandler(signal, 1))
                        val callback = ResultCallback(25, continuation)
                        val executor = CredentialCallback()
                        val provider = ProviderDependencies.findProvider(ProviderDependencies(context, false), credentialRequest)
                        if (provider == null) {
                            callback.onError(
                                    GetProviderMissingException(
                                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                                            1
                                    )
                            )
                        } else {
                            provider.onGetCredential(
                                    context,
                                    credentialRequest,
                                    signal,
                                    executor,
                                    callback
                            )
                        }
                        return continuation.getResult()
                    }
                    1 -> {
                        result.throwOnFailure()
                        return resumed
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
