package startup

import app.client2.LanviraClient
import kotlinx.coroutines.CoroutineScope

/**
 * The client's start-up task (kind 6 of a merged suspend lambda): waits until the session component
 * has settled the stored session, then logs the state it settled to.
 */
class ClientTask(
    private val client: LanviraClient,
    private val unused: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = client.sessionComponent.currentState()
        client.containerHolder.container?.stateStore()?.info("Lanvira client started: $state")
    }
}
