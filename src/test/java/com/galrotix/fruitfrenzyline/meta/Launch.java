/*
 * Starts FruitMania_NewSdk through Robolectric after resetting every static the game and the SDK
 * singletons keep, because those survive from one test to the next in the same process. It then
 * waits in real time for the game's delayed ad set-up, which is done once mBannerAdView is no
 * longer null. Last, it drains the main looper, so queued ad callbacks have run before the test
 * looks.
 */
package com.galrotix.fruitfrenzyline.meta;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taldalor.rqgame.RqGame;
import com.taldalor.rqtuia.Ad.FloatAdManager;
import com.taldalor.rqtuia.Ad.NativeInterAdManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: launches the game as Android does, after clearing what earlier tests left in statics. */
final class Launch {
    static ActivityController<FruitMania_NewSdk> game() throws InterruptedException {
        FruitMania_NewSdk.mBannerAdView = null;
        FruitMania_NewSdk.sBannerAdStatus = 0;
        FruitMania_NewSdk.mRewardAd = null;
        FruitMania_NewSdk.mInterstitialAd = null;
        FruitMania_NewSdk.mInterVideoAd = null;
        FruitMania_NewSdk.mInterstitialFlag = false;
        FruitMania_NewSdk.mNativCloseShow = 0;
        FruitMania_NewSdk.m_iPayback = 0;
        FloatAdManager.instance = new FloatAdManager();
        NativeInterAdManager.instance = new NativeInterAdManager();
        RqGame.instance = new RqGame();
        MobclickAgent.events.clear();
        UMGameAgent.calls.clear();
        // The resets must come first: setup runs onCreate through onResume, and the game writes
        // these statics while it starts.
        ActivityController<FruitMania_NewSdk> game = Robolectric.buildActivity(FruitMania_NewSdk.class).setup();
        // initADS runs on the UI thread once the game's 3 s timer has passed.
        for (int i = 0; i < 100 && FruitMania_NewSdk.mBannerAdView == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final drain runs anything the ad set-up queued, such as load answers, and also runs
        // when the loop gave up.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }
}
