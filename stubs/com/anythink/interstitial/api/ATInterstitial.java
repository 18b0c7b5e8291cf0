// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: an interstitial.
// load answers on the main looper that the ad is ready; show plays show and close in order and
// uses the ad up. The listener is kept so that a test can play a failed load.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
    public final String placementId;
    public ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Close follows show at once and nothing is displayed; with the real SDK, close comes only
     * when the user leaves the ad.
     */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
