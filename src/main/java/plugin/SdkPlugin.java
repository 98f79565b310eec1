/*
 * Connects the native side of a Flutter plugin to the engine. On attach it creates one coroutine
 * scope, a method channel whose calls are routed over a fixed list of handlers, and an event
 * channel whose stream handler is an AccessTokenSource. On detach it removes both channel handlers
 * and cancels the scope. Every handler shares that one scope, so cancelling it reaches any
 * coroutine they start there. Attach must run before detach, since detach reads fields only attach
 * sets and throws when they are null.
 */
package plugin;

import android.content.Context;

import authstate.AccessTokenSource;

import flags.FeatureFlagHandler;

import handlers.EventHandler;
import handlers.PluginHandler;
import handlers.WalletHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import methods.MethodCallHandler;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;

import routing.RouterHandler;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import io.flutter.plugin.common.MethodChannel;

public final class SdkPlugin implements FlutterPlugin {
    /**
     * Null until the first attach; its call handler is removed again on detach.
     */
    public MethodChannel methodChannel;
    /**
     * Auth state channel, created on attach; its stream handler is authStateHandler.
     */
    public io.flutter.plugin.common.EventChannel eventChannel;
    /**
     * One scope shared by every handler; replaced with a new one on each attach and cancelled on
     * detach.
     */
    public CoroutineScope coroutineScope;
    /**
     * Built on attach with the shared scope and installed as the event channel's stream handler.
     */
    public AccessTokenSource authStateHandler;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // getClass() makes a null binding fail with NullPointerException before any field is set.
        flutterPluginBinding.getClass();
        // A SupervisorJob with no parent keeps one failing child coroutine from cancelling its
        // siblings or the scope, so a failure in one handler's work does not stop the others.
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        // Coroutines in this scope run on the shared IO thread pool instead of the thread that
        // called attach.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Assigned before any handler is built. Every later read of the field below is checked,
        // and a null value throws UninitializedPropertyAccessException naming the property.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        // The name must match the method channel name used on the Dart side, or calls sent from
        // Dart find no handler here.
        this.methodChannel = new MethodChannel(binaryMessenger, "lanvira_flutter");
        CoroutineScope coroutineScopeHolder = this.coroutineScope;
        // Each step re-reads the field instead of reusing an earlier local, so every handler is
        // built from the field's value at that moment.
        if (coroutineScopeHolder != null) {
            // Thirteen PluginHandler instances are built from here on, each with the shared scope
            // and a distinct int from 0 to 12. Their place in the handler list below follows these
            // construction steps, not the int values.
            PluginHandler pluginHandler = new PluginHandler(coroutineScopeHolder, 3);
            CoroutineScope coroutineScopeHolder2 = this.coroutineScope;
            if (coroutineScopeHolder2 != null) {
                PluginHandler pluginHandler2 = new PluginHandler(coroutineScopeHolder2, 11);
                CoroutineScope coroutineScopeHolder3 = this.coroutineScope;
                if (coroutineScopeHolder3 != null) {
                    PluginHandler pluginHandler3 = new PluginHandler(coroutineScopeHolder3, 0);
                    CoroutineScope coroutineScopeHolder4 = this.coroutineScope;
                    if (coroutineScopeHolder4 != null) {
                        PluginHandler pluginHandler4 = new PluginHandler(coroutineScopeHolder4, 2);
                        CoroutineScope coroutineScopeHolder5 = this.coroutineScope;
                        if (coroutineScopeHolder5 != null) {
                            PluginHandler pluginHandler5 = new PluginHandler(coroutineScopeHolder5, 12);
                            CoroutineScope coroutineScopeHolder6 = this.coroutineScope;
                            if (coroutineScopeHolder6 != null) {
                                PluginHandler pluginHandler6 = new PluginHandler(coroutineScopeHolder6, 7);
                                CoroutineScope coroutineScopeHolder7 = this.coroutineScope;
                                if (coroutineScopeHolder7 != null) {
                                    PluginHandler pluginHandler7 = new PluginHandler(coroutineScopeHolder7, 8);
                                    CoroutineScope coroutineScopeHolder8 = this.coroutineScope;
                                    if (coroutineScopeHolder8 != null) {
                                        PluginHandler pluginHandler8 = new PluginHandler(coroutineScopeHolder8, 9);
                                        CoroutineScope coroutineScopeHolder9 = this.coroutineScope;
                                        if (coroutineScopeHolder9 != null) {
                                            PluginHandler pluginHandler9 = new PluginHandler(coroutineScopeHolder9, 10);
                                            CoroutineScope coroutineScopeHolder10 = this.coroutineScope;
                                            if (coroutineScopeHolder10 != null) {
                                                PluginHandler pluginHandler10 = new PluginHandler(coroutineScopeHolder10, 1);
                                                CoroutineScope coroutineScopeHolder11 = this.coroutineScope;
                                                if (coroutineScopeHolder11 != null) {
                                                    MethodChannel flutterChannel = this.methodChannel;
                                                    if (flutterChannel != null) {
                                                        // Unlike the PluginHandlers, EventHandler is also
                                                        // given the method channel, which is why the channel
                                                        // has to be created before this point.
                                                        EventHandler eventHandler = new EventHandler(coroutineScopeHolder11, flutterChannel);
                                                        CoroutineScope coroutineScopeHolder12 = this.coroutineScope;
                                                        if (coroutineScopeHolder12 != null) {
                                                            PluginHandler pluginHandler11 = new PluginHandler(coroutineScopeHolder12, 5);
                                                            CoroutineScope coroutineScopeHolder13 = this.coroutineScope;
                                                            if (coroutineScopeHolder13 != null) {
                                                                PluginHandler pluginHandler12 = new PluginHandler(coroutineScopeHolder13, 6);
                                                                CoroutineScope coroutineScopeHolder14 = this.coroutineScope;
                                                                if (coroutineScopeHolder14 != null) {
                                                                    PluginHandler pluginHandler13 = new PluginHandler(coroutineScopeHolder14, 4);
                                                                    // The application context comes from the binding;
                                                                    // getClass() on the next line rejects a null one
                                                                    // with NullPointerException.
                                                                    Context applicationContext = flutterPluginBinding.getApplicationContext();
                                                                    applicationContext.getClass();
                                                                    MethodChannel flutterChannel2 = this.methodChannel;
                                                                    if (flutterChannel2 != null) {
                                                                        CoroutineScope coroutineScopeHolder15 = this.coroutineScope;
                                                                        if (coroutineScopeHolder15 != null) {
                                                                            // WalletHandler takes the context, the method
                                                                            // channel and the scope, so both fields must already
                                                                            // be set when it is built.
                                                                            WalletHandler walletHandler = new WalletHandler(applicationContext, flutterChannel2, coroutineScopeHolder15);
                                                                            // FeatureFlagHandler gets no scope, only a
                                                                            // one-element set holding the string
                                                                            // setPubDevVersion.
                                                                            FeatureFlagHandler featureFlagHandler = new FeatureFlagHandler(SetsKt.setOf("setPubDevVersion"));
                                                                            // All sixteen handlers go into one read-only list in
                                                                            // this order: the first ten PluginHandlers,
                                                                            // EventHandler, three more PluginHandlers,
                                                                            // WalletHandler, then FeatureFlagHandler. Any change
                                                                            // to the set of handlers belongs here.
                                                                            List<MethodCallHandler> listOf = kotlin.collections.CollectionsKt.listOf(new MethodCallHandler[]{pluginHandler, pluginHandler2, pluginHandler3, pluginHandler4, pluginHandler5, pluginHandler6, pluginHandler7, pluginHandler8, pluginHandler9, pluginHandler10, eventHandler, pluginHandler11, pluginHandler12, pluginHandler13, walletHandler, featureFlagHandler});
                                                                            Object obj = AccessTokenSource.TAG;
                                                                            CoroutineScope coroutineScopeHolder16 = this.coroutineScope;
                                                                            if (coroutineScopeHolder16 != null) {
                                                                                // Stored in a field so the event channel below can
                                                                                // take it as its stream handler; it shares the same
                                                                                // scope as the method handlers.
                                                                                this.authStateHandler = new AccessTokenSource(coroutineScopeHolder16);
                                                                                MethodChannel flutterChannel3 = this.methodChannel;
                                                                                if (flutterChannel3 != null) {
                                                                                    // Incoming method calls go to RouterHandler from
                                                                                    // here on. It is installed only after every handler
                                                                                    // in the list exists, so no call can arrive while
                                                                                    // the list is incomplete.
                                                                                    flutterChannel3.setMethodCallHandler(new RouterHandler(13, listOf));
                                                                                    // Uses the same messenger as the method channel, and
                                                                                    // its name is the method channel's name plus
                                                                                    // /authState.
                                                                                    io.flutter.plugin.common.EventChannel flutterChannel4 = new io.flutter.plugin.common.EventChannel(binaryMessenger, "lanvira_flutter/authState");
                                                                                    this.eventChannel = flutterChannel4;
                                                                                    AccessTokenSource accessTokenSource = this.authStateHandler;
                                                                                    if (accessTokenSource != null) {
                                                                                        // Flutter calls the stream handler's listen and
                                                                                        // cancel callbacks when the Dart side subscribes to
                                                                                        // or leaves this stream.
                                                                                        flutterChannel4.setStreamHandler(accessTokenSource);
                                                                                        return;
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("authStateHandler");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                throw null;
            }
        } else {
            // Each else branch here pairs with one null check above and throws
            // UninitializedPropertyAccessException naming the field that was null; the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        // getClass() null-checks the binding the same way attach does.
        flutterPluginBinding.getClass();
        MethodChannel flutterChannel = this.methodChannel;
        if (flutterChannel != null) {
            // Removing the call handler first means no new method call reaches a handler after the
            // scope below is cancelled.
            flutterChannel.setMethodCallHandler(null);
            io.flutter.plugin.common.EventChannel flutterChannel2 = this.eventChannel;
            if (flutterChannel2 != null) {
                // Unregisters the AccessTokenSource, so the event channel no longer forwards
                // subscribe or cancel events to it.
                flutterChannel2.setStreamHandler(null);
                CoroutineScope coroutineScopeHolder = this.coroutineScope;
                if (coroutineScopeHolder != null) {
                    // Cancels the scope's job with no cause, which cancels every coroutine still
                    // running in it. A cancelled scope starts no new work, and the next attach
                    // builds a fresh one.
                    CoroutineScopeKt.cancel(coroutineScopeHolder, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("eventChannel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("methodChannel");
            // A detach with no earlier attach ends here, because methodChannel is still null.
            throw null;
        }
    }
}
