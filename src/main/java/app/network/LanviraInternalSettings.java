/*
 * Immutable pair of platform and SDK version strings with value equality, hashing and a formatted
 * toString.
 */
package app.network;

public final class LanviraInternalSettings {
    public final String platform;
    public final String sdkVersion;

    public LanviraInternalSettings(String platform, String sdkVersion) {
        this.platform = platform;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof LanviraInternalSettings) {
                LanviraInternalSettings internalSettings = (LanviraInternalSettings) object;
                // Both strings must match by String.equals for two distinct instances to count as
                // equal.
                if (this.platform.equals(internalSettings.platform) && this.sdkVersion.equals(internalSettings.sdkVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: platform hash 2 and version hash 5 give 2 * 31 + 5 = 67.
        int hashCode = this.platform.hashCode() * 31;
        return hashCode + this.sdkVersion.hashCode();
    }

    @Override
    public final String toString() {
        return format.ObjectFormatter.describePair("LanviraInternalSettings(platform=", this.platform, ", sdkVersion=", this.sdkVersion, ")");
    }
}
