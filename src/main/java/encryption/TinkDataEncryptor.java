/*
 * Builds an authenticated-encryption primitive when constructed. It registers the AEAD key types,
 * then loads or creates an AES-256-GCM keyset kept in shared preferences and protected by an
 * Android keystore master key, and exposes the resulting Aead. Any failure is logged and leaves
 * aead null, so callers must check it before use.
 */
package encryption;

import android.content.Context;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import logging.Logger2;

public final class TinkDataEncryptor {
    public final Logger2 logger;
    public final Aead aead;

    public TinkDataEncryptor(Context context, Logger2 logger) {
        this.logger = logger;
        Aead primitive = null;
        try {
            AeadConfig.register();
            AndroidKeysetManager.Builder managerBuilder = new AndroidKeysetManager.Builder();
            managerBuilder.withSharedPref(context, "lanvira_data_encryptor_keyset", "lanvira_tink_keysets");
            // 32-byte key parameters
            managerBuilder.withKeyTemplate(KeyTemplates.get("AES256_GCM"));
            managerBuilder.withMasterKeyUri("android-keystore://lanvira_tink_master_key");
            AndroidKeysetManager manager = managerBuilder.build();
            primitive = manager.getKeysetHandle().getPrimitive(RegistryConfiguration.get(), Aead.class);
        } catch (Exception e) {
            this.logger.error("TinkDataEncryptor: Failed to initialize - " + e.getMessage());
        }
        // Assigned once after the try block so the final field is set on both the success path and
        // the failure path.
        this.aead = primitive;
    }
}
