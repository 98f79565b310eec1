package app.config;

import app.rpc.ResourceFactory;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import n3.b_2;

@Serializable
public enum WalletMode {
    LegacyEmbeddedWalletsOnly,
    UserControlledServerWalletsOnly;

    public static final WalletModeCompanion Companion;
    public static final Object serializerLazy;

    static {
        WalletModeCompanion walletModeCompanion = new WalletModeCompanion();
        Companion = walletModeCompanion;
        // The serializer is created on first use.
        serializerLazy = b_2.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(20));
    }
}
