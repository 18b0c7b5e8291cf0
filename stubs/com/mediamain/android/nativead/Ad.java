// Stand-in for the TuiA ad SDK (com.mediamain.android), which no registry here serves: a native (interstitial) ad.
// A load answers on the main looper: without an app key it fails, else the ad is received and
// shown. A destroyed ad answers nothing. The callback is kept so that a test can play the rest.
package com.mediamain.android.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class Ad {
    public final String appKey, slotId;
    public AdCallBack callBack;
    public boolean destroyed;

    public Ad(String appKey, String slotId) {
        this.appKey = appKey;
        this.slotId = slotId;
    }

    public void init(Activity activity, ViewGroup container, int type, AdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd(Activity activity, boolean preload) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (appKey == null) {
                callBack.onFailedToReceiveAd(1, "no app key");
                return;
            }
            callBack.onReceiveAd();
            callBack.onActivityShow();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
