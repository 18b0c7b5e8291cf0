/*
 * Hosts one AnyThink splash ad in a bare FrameLayout that is the activity's whole content.
 * onCreate builds the ad with its listener and then starts the load. The listener shows the ad in
 * that container once it has loaded. It finishes the activity when the ad is dismissed or no ad
 * comes, so the activity lasts no longer than its ad.
 */
package com.galrotix.fruitfrenzyline.meta;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * Shows the splash ad for SPLASH_POS_ID and closes itself when the ad is dismissed or fails.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "====gamedev====";
    /**
     * Assigned before loadAd runs, so the listener's own reference to the ad is already set when
     * any load callback arrives.
     */
    public ATSplashAd mSplashAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);
        mSplashAd = new ATSplashAd(this, FruitMania_NewSdk.SPLASH_POS_ID, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                mSplashAd.show(SplashActivity.this, container);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.d(TAG, "splash onNoAdError:" + adError.getFullErrorInfo());
                // No retry is made after a failed load: the splash simply closes.
                finish();
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity) {
                finish();
            }
        });
        mSplashAd.loadAd();
    }
}
