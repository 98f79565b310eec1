package app.resources;

import androidx.lifecycle.PluginConfiguration;

import api.ApiClientFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import manager.AuthManagerFactory;

import plugin.Plugin;

import request.WalletRequest;

import service.ServiceKey;

import types.TypeInfo;

public final class ResourcesPlugin implements Plugin {
    public static final ResourcesPlugin INSTANCE = new ResourcesPlugin();
    public static final ServiceKey KEY;

    static {
        // Builds the lookup key for the AuthManagerFactory service. The Kotlin type is optional
        // and stays null if resolving it throws.
        KClass type = Reflection.getOrCreateKotlinClass(AuthManagerFactory.class);
        KType kotlinType = null;
        try {
            kotlinType = Reflection.typeOf(AuthManagerFactory.class);
        } catch (Throwable ignored) {
            // The key is built without a Kotlin type when it can't be resolved
        }
        TypeInfo typeInfo = new TypeInfo(type, kotlinType);
        KEY = new ServiceKey("Resources", typeInfo);
    }

    @Override
    public final Object create(Function1 scope) {
        PluginConfiguration registry = new PluginConfiguration(21, false);
        registry.apiClientFactory = ApiClientFactory.DEFAULT;
        // The caller's block runs after the defaults are set, so it can replace apiClientFactory
        // before the factory is built.
        scope.invoke(registry);
        AuthManagerFactory resources = new AuthManagerFactory(registry);
        return resources;
    }

    /**
     * The getClass() calls only throw NullPointerException on a null service or request. Nothing
     * is configured here.
     */
    @Override
    public final void configure(Object service, WalletRequest request) {
        ((AuthManagerFactory) service).getClass();
        request.getClass();
    }

    @Override
    public final ServiceKey getKey() {
        return KEY;
    }
}
