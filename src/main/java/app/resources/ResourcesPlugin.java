package app.resources;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.resources.Resources;
import io.ktor.util.AttributeKey;
import io.ktor.util.reflect.TypeInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.modules.SerializersModuleKt;

public final class ResourcesPlugin implements HttpClientPlugin {
    public static final ResourcesPlugin INSTANCE = new ResourcesPlugin();
    public static final AttributeKey KEY;

    static {
        // Builds the lookup key for the Resources service. The Kotlin type is optional
        // and stays null if resolving it throws.
        KClass type = Reflection.getOrCreateKotlinClass(Resources.class);
        KType kotlinType = null;
        try {
            kotlinType = Reflection.typeOf(Resources.class);
        } catch (Throwable ignored) {
            // The key is built without a Kotlin type when it can't be resolved
        }
        TypeInfo typeInfo = new TypeInfo(type, kotlinType);
        KEY = new AttributeKey("Resources", typeInfo);
    }

    @Override
    public final Object prepare(Function1 scope) {
        Resources.Configuration registry = new Resources.Configuration();
        registry.setSerializersModule(SerializersModuleKt.getEmptySerializersModule());
        // The caller's block runs after the defaults are set, so it can replace the serializers module
        // before the Resources instance is built.
        scope.invoke(registry);
        Resources resources = new Resources(registry);
        return resources;
    }

    /**
     * The getClass() calls only throw NullPointerException on a null service or request. Nothing
     * is configured here.
     */
    @Override
    public final void install(Object service, HttpClient request) {
        ((Resources) service).getClass();
        request.getClass();
    }

    @Override
    public final AttributeKey getKey() {
        return KEY;
    }
}
