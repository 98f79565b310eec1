/*
 * Dispatches a message event into the page shown in the manager's WebView. As a coroutine body,
 * invokeSuspend wraps dispatchData in a window.dispatchEvent script, logs it through the manager,
 * and evaluates it with an EvaluateJavascriptCallback tagged by this lambda's id, finishing in one
 * step without suspending. invoke builds a fresh instance through create, which keeps manager and
 * dispatchData and narrows the id to 0..10, then runs it with Unit. The eleven branches of
 * invokeSuspend do the same work and differ only in that tag.
 */
package app.lanvira.iframe;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import format.ObjectFormatter;

// Suspend lambda that dispatches a message event into the WebView
public final class EvaluateEventLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of logDebug and getWebView; every branch uses it to log the script and to reach the
     * WebView that evaluates it.
     */
    public final LanviraWebView manager;
    /**
     * Text placed as the value of the event's data property, so it must be a valid JavaScript
     * expression such as a JSON object literal, or the built script fails to parse in the page.
     */
    public final String dispatchData;
    /**
     * Chooses the invokeSuspend branch and the tag handed to EvaluateJavascriptCallback; the
     * constructor stores it as given, and only create narrows it.
     */
    public final int id;

    public EvaluateEventLambda(String dispatchData, LanviraWebView manager, Continuation completion, int id) {
        // Arity 2 matches the Function2 interface that invoke implements.
        super(2, completion);
        this.id = id;
        this.manager = manager;
        this.dispatchData = dispatchData;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // ids outside 0..9 are recreated with id 10
        int nextId = id >= 0 && id <= 9 ? id : 10;
        // Examples: id 4 stays 4, while id -1 or 42 becomes 10; the new instance keeps manager and
        // dispatchData and is bound to the given completion, so each run gets its own coroutine
        // object.
        return new EvaluateEventLambda(this.dispatchData, this.manager, completion, nextId);
    }

    @Override
    public final Object invoke(Object thisObj, Object o2) {
        // The first argument goes to create, which ignores it; the fresh instance then starts with
        // Unit as its resume value, since the body needs no input.
        return ((EvaluateEventLambda) create(thisObj, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;

        // Only the tag given to the callback differs between branches: cases 0 to 9 pass their own
        // number and every other id passes 10.
        switch (id) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the failure's exception when the coroutine is started with a failed
                // kotlin.Result, so no script is built or run.
                ResultKt.throwOnFailure(obj);
                // The script creates a MessageEvent of type 'message' whose data is dispatchData
                // and dispatches it on window, so message listeners registered in the page receive
                // it.
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                // Logged before evaluation, so the exact script text appears in the log even when
                // the page rejects it.
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                // evaluateJavascript returns at once; the script's result reaches the callback
                // later, so nothing here waits for or sees that result.
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 0));
                unit = Unit.INSTANCE;
                // Returning Unit instead of the suspension marker ends the coroutine in this
                // single step, possibly before the script has run.
                return unit;
            }

            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 1));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 2));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 3));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 4));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 5));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 6));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 7));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 8));
                unit = Unit.INSTANCE;
                return unit;
            }

            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 9));
                unit = Unit.INSTANCE;
                return unit;
            }

            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // ResultKt.throwOnFailure runs on the resume value before any work, as in every branch.
                ResultKt.throwOnFailure(obj);
                String dispatchEvent = ObjectFormatter.format("window.dispatchEvent(new MessageEvent('message', { data: ", this.dispatchData, "}));");
                this.manager.logDebug("Dispatching event: ".concat(dispatchEvent));
                // Any id outside 0..9, including one passed straight to the constructor, reaches
                // here and tags the callback with 10.
                this.manager.getWebView().evaluateJavascript(dispatchEvent, new EvaluateJavascriptCallback(this.manager, 10));
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
