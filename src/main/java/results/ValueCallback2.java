/*
 * Answers a pending Flutter method call from an AppUpdateInfo. invoke replies once through result
 * with a map: "available" is true only when the update availability equals UPDATE_AVAILABLE, and
 * "versionCode" is the available version code.
 */
package results;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/** Answers the update info as {available, versionCode}. */
public final class ValueCallback2 implements Function1<AppUpdateInfo, Unit> {
    public final int kind;
    public final MethodChannel.Result result;

    public ValueCallback2(int kind, MethodChannel.Result result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Unit invoke(AppUpdateInfo info) {
        this.result.success(MapsKt.mapOf(
                new Pair("available", info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE),
                new Pair("versionCode", info.availableVersionCode())));
        // Unit is returned only to satisfy Function1; the caller gets its answer through
        // result.success, not through this value.
        return Unit.INSTANCE;
    }
}
