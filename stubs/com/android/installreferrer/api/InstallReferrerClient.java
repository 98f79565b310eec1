// Stand-in for the Play Install Referrer client (an app store's service, not served here). It reports
// the service as unavailable unless a test's own call has set the referrer that the store would report.
package com.android.installreferrer.api;

import android.content.Context;

public final class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
    }

    public static final class Builder {
        Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private static volatile String storeReferrer;
    private boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the referrer the store reports from now on; null makes the service unavailable. */
    public static void setStoreReferrer(String referrer) {
        storeReferrer = referrer;
    }

    public void startConnection(InstallReferrerStateListener listener) {
        connected = storeReferrer != null;
        listener.onInstallReferrerSetupFinished(connected ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("not connected");
        }
        return new ReferrerDetails(storeReferrer);
    }

    public void endConnection() {
        connected = false;
    }
}
