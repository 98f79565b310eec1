package app.rpc;

import app.config.WalletMode;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

/**
 * Lazy serializer factory (an R8 lambda group): the id picks what invoke() builds. Only the ids
 * whose callers are in the build are here: 20 = the WalletMode enum serializer.
 */
public final class ResourceFactory implements Function0 {
    public final int id;

    public ResourceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 20:
                // The wire names are the constant names; the serial name follows AppConfig's.
                return EnumsKt.createSimpleEnumSerializer("io.lanvira.appconfig.WalletMode", WalletMode.values());
            default:
                throw new IllegalStateException("ResourceFactory id " + this.id);
        }
    }
}
