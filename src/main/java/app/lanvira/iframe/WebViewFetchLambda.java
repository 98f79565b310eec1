/*
 * Supplies the manager's WebView from a coroutine: with id 0, invokeSuspend returns the current
 * view from getWebView, and with any other id it builds one with createWebView, stores it in the
 * manager's webView field and returns it. create keeps the manager and narrows the id to 0 or 1,
 * and invoke runs a fresh instance with Unit.
 */
package app.lanvira.iframe;

import kotlin.ResultKt;
import android.webkit.WebView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Suspend lambda that returns the manager's WebView, or creates and stores a new one
public final class WebViewFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final LanviraWebView manager;

    public WebViewFetchLambda(LanviraWebView manager, Continuation completion, int id) {
        super(2, completion);
        this.id = id;
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Example: id 0 stays 0, while id 5 or -3 becomes 1 and so takes the creating branch.
        return new WebViewFetchLambda(this.manager, completion, id == 0 ? 0 : 1);
    }

    @Override
    public final Object invoke(Object thisObj, Object completion) {
        return ((WebViewFetchLambda) create(thisObj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (id) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                return this.manager.getWebView();
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                WebView myview = this.manager.createWebView();
                // Stored before returning, so the manager holds the new view as well as the
                // caller.
                this.manager.webView = myview;
                return myview;
            }
        }
    }
}
