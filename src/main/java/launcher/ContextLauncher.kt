package launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the OAuth browser page (the component's preferences/authFlowLauncher field). */
class ContextLauncher(val context: Context, val newTask: Boolean) {
    /** Opens [url] in the browser (an ACTION_VIEW intent); outside an activity it starts a new task, as Android requires. */
    fun launch(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask || context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
