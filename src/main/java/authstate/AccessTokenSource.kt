/*
 * Streams auth state to a Flutter event channel: onListen starts one collector on scope that
 * follows the client AuthHolder.clients currently holds, drops repeated maps and posts each new
 * one to the sink on the main thread, and onCancel stops it.
 */
package authstate

import app.holder.AuthHolder
import app.media.codec.AuthMapper
import app.auth2.SessionState
import io.flutter.plugin.common.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves "lanvira_flutter/authState": while Dart listens, each auth state of the configured SDK goes to
 * Dart as the map AuthMapper.toAuthStateMap makes (SuspendAuthTask cases 11/27), on the main thread.
 */
class AccessTokenSource(private val scope: CoroutineScope) : EventChannel.StreamHandler {
    private var job: Job? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        // Cancelling the earlier job first keeps a repeated listen from leaving two collectors
        // writing to the same sink.
        job?.cancel()
        job = scope.launch {
            // flatMapLatest drops the old client's state stream when a new client appears; a
            // Loading state is mapped as it is, and any other state is replaced by what
            // sessionComponent.load returns before mapping.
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
    }

    override fun onCancel(arguments: Any?) {
        job?.cancel()
        job = null
    }

    companion object {
        @JvmField
        val TAG: Any = "lanvira_flutter/authState"
    }
}
