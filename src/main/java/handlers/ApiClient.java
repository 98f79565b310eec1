/*
 * Receives the install-referrer connection callbacks and turns each into an answer to one Flutter
 * call. Both setup and disconnect post an MfaRequestFactory to the UI thread, which sends the
 * value and ends the connection. The shared Holder lets only the first of them answer.
 */
package handlers;

import channel.MfaRequestFactory;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import fun.exfil.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import runtime.Holder;

/** Listens to the install-referrer connection and answers the referrer, or null, on the UI thread. */
public final class ApiClient implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final MainActivity activity;
    public final Holder holder;
    public final MethodChannel.Result result;
    public final int kind;
    public final boolean flag;

    public ApiClient(InstallReferrerClient client, MainActivity activity, Holder holder, MethodChannel.Result result, int kind, boolean flag) {
        this.client = client;
        this.activity = activity;
        this.holder = holder;
        this.result = result;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        String referrer = null;
        // A response other than OK, or an exception while reading the referrer, is answered as
        // null instead of as an error.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                referrer = this.client.getInstallReferrer().getInstallReferrer();
            } catch (Exception e) {
                referrer = null;
            }
        }
        this.activity.runOnUiThread(new MfaRequestFactory(this.holder, this.activity, this.result, referrer, this.client));
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // A disconnect before setup finishes still answers, with null, so the pending call does
        // not stay open.
        this.activity.runOnUiThread(new MfaRequestFactory(this.holder, this.activity, this.result, null, this.client));
    }
}
