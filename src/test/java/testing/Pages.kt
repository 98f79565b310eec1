package testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import lanvira.page.WalletPage
import org.robolectric.Shadows.shadowOf

/** Runs [block] off the main thread while the main looper and the wallet page take turns, as a device would. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> withPage(page: WalletPage, block: suspend () -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async { block() }
    val deadline = System.currentTimeMillis() + 30_000
    val looper = shadowOf(Looper.getMainLooper())
    while (!job.isCompleted && System.currentTimeMillis() < deadline) {
        // One main-thread task at a time: each may dispatch a script, and the page reads only the last one.
        if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        page.serve()
    }
    return job.getCompleted()
}
