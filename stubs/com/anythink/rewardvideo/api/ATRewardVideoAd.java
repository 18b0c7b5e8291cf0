// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: a rewarded video.
// load answers on the main looper that the ad is ready; show plays start, end, reward and close in
// order and uses the ad up. The listener is kept so that a test can play a failed play.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
    public final String placementId;
    public ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Reward always comes and close follows at once, with no video shown; the real SDK plays the
     * video in the activity first.
     */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
