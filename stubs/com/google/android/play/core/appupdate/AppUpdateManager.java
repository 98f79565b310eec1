// Stand-in for Play In-App Updates' manager: answers "no update available" unless a test's own call has
// set what the store offers.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManager {
    private static volatile AppUpdateInfo offered;
    private static volatile Exception failure;

    AppUpdateManager() {
    }

    /** For tests only: what the store answers next; an update offered, or a failure. */
    public static void setStoreAnswer(AppUpdateInfo info, Exception error) {
        offered = info;
        failure = error;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        if (failure != null) {
            return Tasks.forException(failure);
        }
        return Tasks.forResult(offered != null ? offered : new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0));
    }
}
