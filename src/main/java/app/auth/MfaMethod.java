/*
 * Common type for MFA method records; Companion points to a shared companion instance.
 */
package app.auth;

import kotlinx.serialization.Serializable;

@Serializable
public interface MfaMethod {
    MfaMethodResponseCompanion Companion = MfaMethodResponseCompanion.INSTANCE;
}
