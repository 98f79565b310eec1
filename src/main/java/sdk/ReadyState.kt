package sdk

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the wallet page has answered the ready ping. */
class ReadyState {
    val isReady = MutableStateFlow(false)
}
