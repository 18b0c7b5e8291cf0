// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: a splash ad.
// loadAd answers on the main looper that the ad loaded; show plays show and dismiss in order. The
// listener is kept so that a test can play a failed load.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATSplashAd {
    public final String placementId;
    public final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    /**
     * Works without a prior load and adds nothing to the container, where the real SDK shows the
     * splash.
     */
    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = new ATAdInfo();
        listener.onAdShow(info);
        listener.onAdDismiss(info);
    }
}
