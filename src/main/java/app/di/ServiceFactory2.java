/*
 * Creates objects that need an argument supplied at call time: create() casts the passed-in object
 * to the type its branch expects and combines it with collaborators from the shared AppComponent.
 * Branch 0 builds a user object around an AuthSessionManager and wires in instances of this same
 * class with cases 1 and 2. Those branches take an RpcRequest and hand on cases 3 and 4, so one
 * instance seeds a chain of handler factories. Embedded wallet managers come from serviceCache.i,
 * and the default branch supplies AuthFactory case 13 as the provider for that lookup.
 */
package app.di;

import androidx.lifecycle.b0_2;

import app.auth2.LanviraUser;
import app.config.AppConfig2;
import app.lanvira.iframe.LanviraWebView;
import app.rpc.EmbeddedWalletManager;
import app.rpc.ResourceFactory;
import app.rpc.RpcRequest;
import app.wallet.WalletConnector;

import auth.session.AuthSessionManager;
import auth.session.AuthStateManager;

import signer.SignerHandler;

import client.ApiClient;
import client.ClientConfig;

import functions.Factory;

import holder.AuthHolder;

import wallet.signers.SignerManager;

import solana.SolanaHandler;

import wrapper.ProviderWrapper;

import handler.WalletHandler;

import logging.Logger2;

import lazy.Lazy;

import retry.RetryPolicy;

/**
 * Implements Factory rather than a no-argument provider, because each branch needs the object
 * passed to create(), and the required type of that object depends on caseId.
 */
public final class ServiceFactory2 implements Factory {
    /**
     * Case 0 expects an AuthSessionManager; cases 1, 2, 3 and every other value expect an
     * RpcRequest. Passing another type throws ClassCastException on the branch's first line.
     */
    public final int caseId;
    public final AppComponent component;
    public final AuthHolder scope;

    public ServiceFactory2(AppComponent component, AuthHolder scope, int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.scope = scope;
    }

    @Override
    public final Object create(Object observer) {
        switch (this.caseId) {
            case 0:
                {
                    AuthSessionManager authSessionManager = (AuthSessionManager) observer;
                    AppComponent component = this.component;
                    AuthHolder scope = this.scope;
                    // Cases 1 and 2 of this same class are passed on, wrapped, as the factories
                    // that later create the SignerHandler and the SolanaHandler for an RpcRequest.
                    ServiceFactory2 signerFactory = new ServiceFactory2(component, scope, 1);
                    ProviderWrapper lanviraUserProvider = new ProviderWrapper(3, signerFactory);
                    ServiceFactory2 rpcHandlerFactory = new ServiceFactory2(component, scope, 2);
                    b0_2 clientConfig = new b0_2(4, rpcHandlerFactory);
                    EmbeddedWalletManager embeddedWalletManager = (EmbeddedWalletManager) component.serviceCache.i("io.lanvira.wallet.EmbeddedWalletManager", new ServiceProvider2(component, scope, 18));
                    AppConfig2 appConfig = component.appConfigRepository();
                    Logger2 configLogger = component.stateStore();
                    AuthStateManager authStateManager = component.internalAuthStateRepository();
                    LanviraWebView keyStorage = component.keyStorage;
                    WalletConnector walletConnector = component.webViewWalletConnector();
                    component.stateStore();
                    RetryPolicy retryPolicy = new RetryPolicy(26);
                    // This ClientConfig is built from the app config, a logger, auth state, the
                    // component's keyStorage and the wallet connector. It is separate from the
                    // b0_2 local named clientConfig above, and the constructor receives both.
                    ClientConfig clientConfig2 = new ClientConfig(appConfig, configLogger, authStateManager, keyStorage, walletConnector, retryPolicy);
                    Logger2 logger = component.stateStore();
                    ServiceProvider2 apiClientProvider = new ServiceProvider2(component, scope, 19);
                    Lazy lanviraUserFactory = new Lazy(apiClientProvider);
                    ServiceProvider2 walletProvider = new ServiceProvider2(component, scope, 20);
                    Lazy walletLazy = new Lazy(walletProvider);
                    // ResourceFactory takes only the component, so the Lazy built from it carries
                    // no scope.
                    ResourceFactory resourceFactory = new ResourceFactory(component);
                    Lazy api = new Lazy(resourceFactory);
                    return new LanviraUser(
                            authSessionManager,
                            lanviraUserProvider,
                            clientConfig,
                            embeddedWalletManager,
                            clientConfig2,
                            logger,
                            lanviraUserFactory,
                            walletLazy,
                            api
                    );
                }
            // Builds a SignerHandler. The factory it receives is case 3 of this class, which
            // creates an ApiClient for a later RpcRequest, and its SignerManager gets Lazy values
            // over ServiceProvider2 cases 26 and 27.
            case 1:
                {
                    RpcRequest rpcRequest = (RpcRequest) observer;
                    AppComponent component = this.component;
                    AuthHolder scope = this.scope;
                    ServiceFactory2 serviceFactoryTwo = new ServiceFactory2(component, scope, 3);
                    ServiceProvider2 signerProvider = new ServiceProvider2(component, scope, 26);
                    Lazy signerFactory2 = new Lazy(signerProvider);
                    ServiceProvider2 signerProvider2 = new ServiceProvider2(component, scope, 27);
                    Lazy signerFactory3 = new Lazy(signerProvider2);
                    Logger2 logger = component.stateStore();
                    SignerManager signerManager = new SignerManager(signerFactory2, signerFactory3, logger);
                    ServiceProvider2 solanaGetSignerProvider = new ServiceProvider2(component, scope, 28);
                    new Lazy(solanaGetSignerProvider);
                    ServiceProvider2 solanaSignerProvider = new ServiceProvider2(component, scope, 29);
                    new Lazy(solanaSignerProvider);
                    component.stateStore();
                    RetryPolicy retryPolicy = new RetryPolicy(24);
                    return new SignerHandler(rpcRequest, serviceFactoryTwo, signerManager, retryPolicy);
                }
            // Mirrors case 1 for a SolanaHandler, with two differences: the SignerManager's Lazy
            // values come from MfaServiceFactory cases 14 and 15, and the factory passed on is
            // case 4 of this class. Case 4 has no branch of its own, so it reaches the default
            // WalletHandler branch.
            case 2:
                {
                    RpcRequest rpcRequest = (RpcRequest) observer;
                    AppComponent component = this.component;
                    AuthHolder scope = this.scope;
                    ServiceFactory2 walletHandlerFactory = new ServiceFactory2(component, scope, 4);
                    MfaServiceFactory signerProvider = new MfaServiceFactory(component, scope, 14);
                    Lazy signerLazy = new Lazy(signerProvider);
                    MfaServiceFactory signerProvider2 = new MfaServiceFactory(component, scope, 15);
                    Lazy signerLazy2 = new Lazy(signerProvider2);
                    Logger2 logger = component.stateStore();
                    SignerManager signerManager = new SignerManager(signerLazy, signerLazy2, logger);
                    MfaServiceFactory unusedProvider = new MfaServiceFactory(component, scope, 16);
                    new Lazy(unusedProvider);
                    MfaServiceFactory unusedProvider2 = new MfaServiceFactory(component, scope, 17);
                    new Lazy(unusedProvider2);
                    component.stateStore();
                    RetryPolicy retryPolicy = new RetryPolicy(24);
                    return new SolanaHandler(rpcRequest, walletHandlerFactory, signerManager, retryPolicy);
                }
            case 3:
                {
                    RpcRequest rpcRequest = (RpcRequest) observer;
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    // Supplies ServiceFactory3 case 10 as the provider. The default branch passes
                    // the same key with AuthFactory case 13, so the two handler types hand
                    // different providers to serviceCache.i for one key.
                    EmbeddedWalletManager embeddedWalletManager = (EmbeddedWalletManager) serviceCache.i("io.lanvira.wallet.EmbeddedWalletManager", new ServiceFactory3(component, scope, 10));
                    Logger2 logger = component.stateStore();
                    return new ApiClient(rpcRequest, embeddedWalletManager, logger);
                }
            // Handles case 4 and any other value not matched above, for example 7 or -1, returning
            // a WalletHandler that wraps the RpcRequest.
            default:
                {
                    RpcRequest rpcRequest = (RpcRequest) observer;
                    AppComponent component = this.component;
                    b0_2 serviceCache = component.serviceCache;
                    AuthHolder scope = this.scope;
                    EmbeddedWalletManager embeddedWalletManager = (EmbeddedWalletManager) serviceCache.i("io.lanvira.wallet.EmbeddedWalletManager", new AuthFactory(component, scope, 13));
                    Logger2 logger = component.stateStore();
                    return new WalletHandler(rpcRequest, embeddedWalletManager, logger);
                }
        }
    }
}
