package authstate

import app.holder.AuthHolder
import app.media.codec.AuthMapper
import app.auth2.SessionState
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves "lanvira_flutter/authState": while Dart listens, each auth state of the configured SDK goes to
 * Dart as the map AuthMapper.toAuthStateMap makes (SuspendAuthTask cases 11/27), on the main thread; an
 * MFA prompt that opens goes as {"mfaRequired": true}.
 */
class AccessTokenSource(private val scope: CoroutineScope) : EventChannel.StreamHandler {
    private var job: Job? = null
    private var mfaJob: Job? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        job?.cancel()
        job = scope.launch {
            AuthHolder.clients.filterNotNull()
                .flatMapLatest { client ->
                    client.stateFlow.map { state ->
                        if (state == SessionState.Loading) AuthMapper.toAuthStateMap(state)
                        else AuthMapper.toAuthStateMap(client.sessionComponent.load())
                    }
                }
                .distinctUntilChanged()
                .collect { map -> withContext(Dispatchers.Main) { events.success(map) } }
        }
        // An open MFA prompt (MfaManager.mfaRequired) goes to Dart as {"mfaRequired": true}; Dart answers "mfaComplete".
        mfaJob?.cancel()
        mfaJob = scope.launch {
            AuthHolder.clients.filterNotNull()
                .flatMapLatest { client -> client.mfa.mfaRequired }
                .filter { it }
                .collect { withContext(Dispatchers.Main) { events.success(mapOf("mfaRequired" to true)) } }
        }
    }

    override fun onCancel(arguments: Any?) {
        job?.cancel()
        job = null
        mfaJob?.cancel()
        mfaJob = null
    }

    companion object {
        @JvmField
        val TAG: Any = "lanvira_flutter/authState"
    }
}
