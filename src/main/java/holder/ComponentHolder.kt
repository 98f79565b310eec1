package holder

import app.di.AppComponent

/** Holds the SDK's component (LanviraClient), or a lazy value made from it. */
class ComponentHolder(val lazyValue: Lazy<*>? = null) {
    var container: AppComponent? = null
}
