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

import n3.b_2;

import pa.i0_2;
import pa.o1_2;
import pa.z_2;

import routing.RouterHandler;

import ua.d_2;

import wa.e_2;

import y5.i_2;

/**
 * Flutter entry point. Attaching wires the method-call handlers and the auth state event channel,
 * and detaching unhooks them.
 */
public final class SdkPlugin implements FlutterPlugin {
    /**
     * These fields are null until onAttachedToEngine runs. The methods below throw
     * UninitializedPropertyAccessException when they find one still null.
     */
    public i_2 methodChannel;
    public i_2 eventChannel;
    public d_2 coroutineScope;
    public AccessTokenSource authStateHandler;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // Throws NullPointerException when the binding is null.
        flutterPluginBinding.getClass();
        o1_2 job = z_2.d();
        e_2 dispatcher = i0_2.a;
        // coroutineScope is rebuilt on every attach from a new z_2.d() value. Every handler below
        // shares it.
        this.coroutineScope = z_2.c(u2.a_2.G(job, wa.d_2.h));
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        // EventHandler and WalletHandler are both given this channel, so it must be created before
        // either of them.
        this.methodChannel = new i_2(binaryMessenger, "lanvira_flutter", 1);
        d_2 coroutineScopeHolder = this.coroutineScope;
        // coroutineScope was assigned above, so none of these null checks fails in this method.
        // Each one re-reads the field.
        if (coroutineScopeHolder != null) {
            // The thirteen PluginHandler instances use each of the numbers 0 to 12 exactly once.
            PluginHandler pluginHandler = new PluginHandler(coroutineScopeHolder, 3);
            d_2 coroutineScopeHolder2 = this.coroutineScope;
            if (coroutineScopeHolder2 != null) {
                PluginHandler pluginHandler2 = new PluginHandler(coroutineScopeHolder2, 11);
                d_2 coroutineScopeHolder3 = this.coroutineScope;
                if (coroutineScopeHolder3 != null) {
                    PluginHandler pluginHandler3 = new PluginHandler(coroutineScopeHolder3, 0);
                    d_2 coroutineScopeHolder4 = this.coroutineScope;
                    if (coroutineScopeHolder4 != null) {
                        PluginHandler pluginHandler4 = new PluginHandler(coroutineScopeHolder4, 2);
                        d_2 coroutineScopeHolder5 = this.coroutineScope;
                        if (coroutineScopeHolder5 != null) {
                            PluginHandler pluginHandler5 = new PluginHandler(coroutineScopeHolder5, 12);
                            d_2 coroutineScopeHolder6 = this.coroutineScope;
                            if (coroutineScopeHolder6 != null) {
                                PluginHandler pluginHandler6 = new PluginHandler(coroutineScopeHolder6, 7);
                                d_2 coroutineScopeHolder7 = this.coroutineScope;
                                if (coroutineScopeHolder7 != null) {
                                    PluginHandler pluginHandler7 = new PluginHandler(coroutineScopeHolder7, 8);
                                    d_2 coroutineScopeHolder8 = this.coroutineScope;
                                    if (coroutineScopeHolder8 != null) {
                                        PluginHandler pluginHandler8 = new PluginHandler(coroutineScopeHolder8, 9);
                                        d_2 coroutineScopeHolder9 = this.coroutineScope;
                                        if (coroutineScopeHolder9 != null) {
                                            PluginHandler pluginHandler9 = new PluginHandler(coroutineScopeHolder9, 10);
                                            d_2 coroutineScopeHolder10 = this.coroutineScope;
                                            if (coroutineScopeHolder10 != null) {
                                                PluginHandler pluginHandler10 = new PluginHandler(coroutineScopeHolder10, 1);
                                                d_2 coroutineScopeHolder11 = this.coroutineScope;
                                                if (coroutineScopeHolder11 != null) {
                                                    i_2 flutterChannel = this.methodChannel;
                                                    if (flutterChannel != null) {
                                                        EventHandler eventHandler = new EventHandler(coroutineScopeHolder11, flutterChannel);
                                                        d_2 coroutineScopeHolder12 = this.coroutineScope;
                                                        if (coroutineScopeHolder12 != null) {
                                                            PluginHandler pluginHandler11 = new PluginHandler(coroutineScopeHolder12, 5);
                                                            d_2 coroutineScopeHolder13 = this.coroutineScope;
                                                            if (coroutineScopeHolder13 != null) {
                                                                PluginHandler pluginHandler12 = new PluginHandler(coroutineScopeHolder13, 6);
                                                                d_2 coroutineScopeHolder14 = this.coroutineScope;
                                                                if (coroutineScopeHolder14 != null) {
                                                                    PluginHandler pluginHandler13 = new PluginHandler(coroutineScopeHolder14, 4);
                                                                    // Throws NullPointerException when the binding has
                                                                    // no application context.
                                                                    Context applicationContext = flutterPluginBinding.getApplicationContext();
                                                                    applicationContext.getClass();
                                                                    i_2 flutterChannel2 = this.methodChannel;
                                                                    if (flutterChannel2 != null) {
                                                                        d_2 coroutineScopeHolder15 = this.coroutineScope;
                                                                        if (coroutineScopeHolder15 != null) {
                                                                            WalletHandler walletHandler = new WalletHandler(applicationContext, flutterChannel2, coroutineScopeHolder15);
                                                                            FeatureFlagHandler featureFlagHandler = new FeatureFlagHandler(b_2.setOf("setPubDevVersion"));
                                                                            // Sixteen handlers in all. The list is handed to
                                                                            // RouterHandler in this order.
                                                                            List<MethodCallHandler> listOf = r9.i_2.U(new MethodCallHandler[]{pluginHandler, pluginHandler2, pluginHandler3, pluginHandler4, pluginHandler5, pluginHandler6, pluginHandler7, pluginHandler8, pluginHandler9, pluginHandler10, eventHandler, pluginHandler11, pluginHandler12, pluginHandler13, walletHandler, featureFlagHandler});
                                                                            Object obj = AccessTokenSource.TAG;
                                                                            d_2 coroutineScopeHolder16 = this.coroutineScope;
                                                                            if (coroutineScopeHolder16 != null) {
                                                                                // AccessTokenSource gets the same scope as the
                                                                                // handlers.
                                                                                this.authStateHandler = new AccessTokenSource(coroutineScopeHolder16);
                                                                                i_2 flutterChannel3 = this.methodChannel;
                                                                                if (flutterChannel3 != null) {
                                                                                    // The router is built only after all sixteen
                                                                                    // handlers exist.
                                                                                    flutterChannel3.b(new RouterHandler(13, listOf));
                                                                                    // The auth state channel is created after the method
                                                                                    // channel's router, on the same messenger, and gets
                                                                                    // authStateHandler.
                                                                                    i_2 flutterChannel4 = new i_2(binaryMessenger, "lanvira_flutter/authState", 0);
                                                                                    this.eventChannel = flutterChannel4;
                                                                                    AccessTokenSource accessTokenSource = this.authStateHandler;
                                                                                    if (accessTokenSource != null) {
                                                                                        // This is the only normal exit; every else branch
                                                                                        // below throws.
                                                                                        flutterChannel4.c(accessTokenSource);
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
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        // Throws NullPointerException when the binding is null.
        flutterPluginBinding.getClass();
        // Throws at the first field still null, so a detach after an attach that did not finish
        // may undo only part of it.
        i_2 flutterChannel = this.methodChannel;
        if (flutterChannel != null) {
            // Mirrors attach in order: method channel, then event channel, then the scope. Each
            // step needs its field set.
            flutterChannel.b(null);
            i_2 flutterChannel2 = this.eventChannel;
            if (flutterChannel2 != null) {
                flutterChannel2.c(null);
                d_2 coroutineScopeHolder = this.coroutineScope;
                if (coroutineScopeHolder != null) {
                    z_2.f(coroutineScopeHolder, null);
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
            throw null;
        }
    }
}
