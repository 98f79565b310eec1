package sdk

import kotlinx.coroutines.flow.MutableStateFlow

/** A readiness flag: false until set (AuthSessionManager's is set by LanviraStateCoroutine). The id is the merged class's case. */
class ReadyState(id: Int) {
    val isReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
