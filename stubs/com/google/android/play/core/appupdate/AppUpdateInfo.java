// Stand-in for Play In-App Updates' AppUpdateInfo.
package com.google.android.play.core.appupdate;

/**
 * Holds only two values, unlike Play's AppUpdateInfo, which also reports install status and
 * allowed update types.
 */
public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int availableVersionCode;

    public AppUpdateInfo(int updateAvailability, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}
