package launcher

import android.content.Context

/** Opens the OAuth browser page (the component's preferences/authFlowLauncher field). */
class ContextLauncher(val context: Context, val newTask: Boolean)
