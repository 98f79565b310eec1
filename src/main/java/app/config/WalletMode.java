/*
 * Lists the two wallet modes a config can carry and keeps their serializer behind a lazy value
 * that WalletModeCompanion unwraps.
 */
package app.config;

import app.rpc.ResourceFactory;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import kotlin.LazyKt;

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
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceFactory(20));
    }
}
