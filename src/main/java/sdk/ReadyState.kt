package sdk

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A readiness flag: whether the wallet page has answered the ready ping (LanviraWebView), or whether
 * the SDK's auth state has been settled at start (AuthSessionManager; set by LanviraStateCoroutine).
 */
class ReadyState {
    val isReady = MutableStateFlow(false)
}
