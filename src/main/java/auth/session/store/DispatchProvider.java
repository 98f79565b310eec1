/*
 * Puts several unrelated deferred computations behind one Provider2. The selector fixed at
 * construction picks a branch in get(), and that branch casts argument to the type it expects. A
 * wrong argument type for a selector fails with ClassCastException only when get() runs, not at
 * construction. Some branches return a computed value; those that only act return Unit.
 */
package auth.session.store;

import android.app.Activity;
import android.content.Context;

import app.client.SessionProvider;

import builders.DescriptorBuilderLambda;

import builtins.SerializationBuiltins;

import channels.SourceByteChannel;

import common.FilePath;

import compat.ContextHelper;

import content.BodyContent;

import core.Unit;

import descriptors.ContextDescriptor;
import descriptors.OpenPolymorphicKind;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;

import dispatch.BaseDispatcher;
import dispatch.DispatcherContext;

import functions.Provider2;

import io.ktor.utils.io.n_2;

import java.io.InputStream;

import jobs.CoroutineJob;
import jobs.DispatcherProvider;

import manager.ManagerFactory;
import manager.WorkerThread;

import payload.Payload;

import plugin.PluginBinding;

import policy.RetryPolicy;

import pool.BufferPool;
import pool.BufferPools;

import runtime.ArrayIterator;
import runtime.AuthComponent;
import runtime.ClassReference;

import serialization.PolymorphicSerializer;

import serializers.InternalSerializationUtils;

import share.SharePlugin;

import sources.InputStreamSource;

public final class DispatchProvider implements Provider2 {
    public final Object argument;
    public final int selector;

    /**
     * selector and argument never change, so every call to get() repeats the same branch on the
     * same argument.
     */
    public DispatchProvider(int selector, Object argument) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        switch (selector) {
            // Selectors 0, 1 and 10 run identical code. Each reads a path string from the
            // FilePathProvider argument and passes it to RetryPolicy.parse with false.
            case 0: {
                FilePathProvider pathProvider = (FilePathProvider) argument;
                String separator = FilePath.SEPARATOR;
                return RetryPolicy.parse((String) pathProvider.get(), false);
            }

            case 1: {
                FilePathProvider pathProvider = (FilePathProvider) argument;
                String separator = FilePath.SEPARATOR;
                return RetryPolicy.parse((String) pathProvider.get(), false);
            }

            case 2:
                return ((AuthComponent) argument).factory.create();

            case 3:
                // Starts the worker only when the manager is active and has a worker. If either
                // condition is missing, nothing happens, and Unit is still returned.
                ManagerFactory manager = (ManagerFactory) argument;
                if (manager.active) {
                    WorkerThread worker = manager.worker;
                    if (worker != null) {
                        worker.start();
                    }
                }
                return unit;

            case 4:
                PolymorphicSerializer serializer = (PolymorphicSerializer) argument;
                // Builds an open-polymorphic descriptor named kotlinx.serialization.Polymorphic
                // with no type-parameter descriptors. It then pairs the descriptor with the
                // serializer's base class, which must not be null.
                SerialDescriptorImpl descriptor = SerializationBuiltins.buildSerialDescriptor("kotlinx.serialization.Polymorphic", OpenPolymorphicKind.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderLambda(3, serializer));
                ClassReference baseClass = serializer.baseClass;
                baseClass.getClass();
                return new ContextDescriptor(descriptor, baseClass);

            case 5:
                BodyContent content = (BodyContent) ((Payload) argument);
                n_2 channel;
                // kind 0 means body is already a channel, and it is returned unchanged. Every
                // other kind treats body as an InputStream and wraps it in a SourceByteChannel
                // that reads from an InputStreamSource.
                switch (content.kind) {
                    case 0:
                        channel = (n_2) content.body;
                        break;
                    default:
                        InputStream inputStream = (InputStream) content.body;
                        BaseDispatcher dispatcher = DispatcherProvider.DEFAULT;
                        DispatcherContext channelContext = DispatcherContext.INSTANCE;
                        BufferPool pool = BufferPools.DEFAULT;
                        inputStream.getClass();
                        channelContext.getClass();
                        pool.getClass();
                        channel = new SourceByteChannel(new InputStreamSource(inputStream), channelContext);
                        break;
                }
                return channel;

            case 6:
                SharePlugin sharePlugin = (SharePlugin) argument;
                Activity activity = (Activity) sharePlugin.activity;
                Context context = activity;
                // Uses the plugin's activity if there is one and otherwise its stored context. If
                // both are null, getPackageName throws NullPointerException. For example, package
                // com.example yields com.example.flutter.share_provider.
                if (activity == null) {
                    context = (Context) sharePlugin.context;
                }
                return context.getPackageName() + ".flutter.share_provider";

            case 7:
                SerialDescriptorImpl descriptorImpl = (SerialDescriptorImpl) argument;
                // Hashes the descriptor together with its type-parameter descriptors.
                return InternalSerializationUtils.hashCodeImpl(descriptorImpl, descriptorImpl.typeParameterDescriptors);

            case 8:
                ((CoroutineJob) argument).finish();
                return unit;

            case 9:
                return ((SessionProvider) argument).getOrCreateSession();

            case 10: {
                FilePathProvider pathProvider = (FilePathProvider) argument;
                String separator = FilePath.SEPARATOR;
                return RetryPolicy.parse((String) pathProvider.get(), false);
            }

            case 11:
                Object[] types = (Object[]) argument;
                // A null array fails here rather than later during iteration.
                types.getClass();
                return new ArrayIterator(types);

            // Every selector not matched above, negative values included, ends here. The branch
            // wraps the plugin binding's application context in a ContextHelper.
            default:
                Context appContext = (Context) ((PluginBinding) argument).applicationContext;
                return new ContextHelper(appContext);

        }
    }
}
