/*
 * Carries an app id as the single element of a serializable resource. The mask constructor checks
 * that appId was decoded, while the one-argument constructor sets it with no check.
 */
package app.config;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AppConfigResource {
    public final String appId;

    public AppConfigResource(String str, int i) {
        // Bit 0 marks that the required field was present.
        if ((i & 1) == 1) {
            this.appId = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, AppConfigResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public AppConfigResource(String str) {
        this.appId = str;
    }
}
