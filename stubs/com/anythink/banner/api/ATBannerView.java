// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: the banner view.
// loadAd answers on the main looper that the banner loaded; the listener is kept so that a test
// can play the user's close click.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {
    public String placementId;
    public ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * The placement id is never used here; the real SDK requests a banner for it.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onBannerLoaded());
    }
}
