package encryption;

import android.content.Context;

import b4.i0_2;
import b4.z_2;

import g4.b1;
import g4.y0_2;

import logging.Logger;

import v3.h_2;
import v3.q_2;
import v3.r_2;

/**
 * aead stays null if any setup step throws. The failure is only logged, so callers must handle a
 * null aead.
 */
public final class TinkDataEncryptor {
    public final Logger logger;
    public final u3.a_2 aead;

    public TinkDataEncryptor(Context context, Logger logger) {
        this.logger = logger;
        u3.a_2 primitive = null;
        try {
            v3.a_2.a();
            a4.a_2 managerBuilder = new a4.a_2();
            managerBuilder.g = null;
            managerBuilder.h = null;
            managerBuilder.i = null;
            managerBuilder.d = context;
            managerBuilder.e = "lanvira_data_encryptor_keyset";
            managerBuilder.f = "lanvira_tink_keysets";
            z_2 template = q_2.a;
            u3.b_2 keyTemplate;
            try {
                // 32-byte key parameters
                m5.b_2 parametersBuilder = r_2.b();
                parametersBuilder.L(32);
                parametersBuilder.f = h_2.q;
                r_2 parameters = parametersBuilder.d();
                keyTemplate = new u3.b_2(parameters);
            } catch (Exception e) {
                // Rethrown so the outer catch logs it and aead stays null.
                throw new i0_2(e);
            }
            managerBuilder.i = keyTemplate;
            managerBuilder.g = "android-keystore://lanvira_tink_master_key";
            a4.b_2 manager = managerBuilder.b();
            m5.b_2 keysetHandle;
            // Locks nest with manager first, then keysetManager. Any other code taking both must
            // use the same order.
            synchronized (manager) {
                u3.b_2 keysetManager = manager.a;
                synchronized (keysetManager) {
                    keysetHandle = m5.b_2.u((b1) ((y0_2) keysetManager.a).b());
                }
            }
            primitive = (u3.a_2) keysetHandle.E();
        } catch (Exception e) {
            this.logger.error("TinkDataEncryptor: Failed to initialize - " + e.getMessage());
        }
        this.aead = primitive;
    }
}
