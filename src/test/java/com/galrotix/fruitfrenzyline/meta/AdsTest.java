/*
 * Robolectric tests of the ad entry points FruitMania_NewSdk exposes as statics: banner, splash,
 * rewarded video, interstitial, interstitial video, floating icon and offer wall. Each test first
 * calls Launch.game, which resets the shared statics and waits for the delayed ad set-up. The
 * tests then call the static entry points or fire ad listeners directly, and check views, flags
 * and the event lists the SDK classes record. The main looper is idled wherever an ad load
 * answers, so an assertion made before an idle sees the state from before that answer.
 */
package com.galrotix.fruitfrenzyline.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.mediamain.android.view.holder.FoxFloatingWebHolder;
import com.taldalor.rqgame.RqGame;
import com.taldalor.rqtuia.Ad.FloatAdManager;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Runs everything queued on the main looper; ad load answers arrive there, so readiness only
     * changes after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the TA events newest first; the loop has no lower bound, so if the name was never
     * tracked, get(-1) throws and the test fails.
     */
    private static JSONObject lastTaEvent(String name) throws Exception {
        List<JSONObject> events = TAEventActivity.mInstance.events;
        for (int i = events.size() - 1; ; i--) {
            if (events.get(i).getString("#event_name").equals(name)) return events.get(i);
        }
    }

    /**
     * Cleared by Launch.game, so each test sees only the RqGame events it caused.
     */
    private static List<String> rqGameEvents() {
        return RqGame.instance.events;
    }

    @Test
    public void bannerIsAddedOnceAtTheBottomAndShowsAndHides() throws Exception {
        FruitMania_NewSdk game = Launch.game().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        // Child 0 is the game's GL surface (see LaunchTest), so the banner is the second child.
        View banner = content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The params pin the banner at 140 px high to the bottom centre.
        assertEquals(140, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);

        FruitMania_NewSdk.GoogleRemoveBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        FruitMania_NewSdk.GoogleShowBanner(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Firing the close callback directly hides the banner the same way GoogleRemoveBanner
        // does.
        FruitMania_NewSdk.mBannerAdView.listener.onBannerClose(null);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // A reload must not add the view again: the content still holds only the surface and the
        // banner.
        FruitMania_NewSdk.mBannerAdView.loadAd();
        idle();
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void splashOpensOnlyWithTheFlagAndClosesWithTheAd() throws Exception {
        ActivityController<FruitMania_NewSdk> controller = Launch.game();
        FruitMania_NewSdk game = controller.get();
        // With the flag at 0, GoogleShowStartBanner queues no intent; only a flag of 1 starts the
        // splash.
        FruitMania_NewSdk.SetShowSplash(0);
        FruitMania_NewSdk.GoogleShowStartBanner(0);
        assertNull(shadowOf(game).getNextStartedActivity());

        FruitMania_NewSdk.SetShowSplash(1);
        assertEquals(1, FruitMania_NewSdk.GetShowSplash());
        FruitMania_NewSdk.GoogleShowStartBanner(0);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());

        // Setup runs onCreate, which builds the ad for SPLASH_POS_ID and starts the load; once
        // idling lets the ad's callbacks run, the activity is finishing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        assertEquals(FruitMania_NewSdk.SPLASH_POS_ID, splash.mSplashAd.placementId);
        idle();
        assertTrue(splash.isFinishing());

        SplashActivity failing = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        // The listener is called before any idle, so the no-fill path is tested alone: it finishes
        // without showing.
        failing.mSplashAd.listener.onNoAdError(new AdError("no fill"));
        assertTrue(failing.isFinishing());

        controller.destroy();
        // Destroying the game resets the splash flag to 0.
        assertEquals(0, FruitMania_NewSdk.GetShowSplash());
    }

    @Test
    public void rewardedVideoPaysTheRewardAndReloads() throws Exception {
        Launch.game();
        // Status 1 means the rewarded video loaded at launch is ready.
        assertEquals(1, FruitMania_NewSdk.GetVideoADStatus());

        FruitMania_NewSdk.PlayVideoAD(2);
        // Argument 2 is counted under the key Relife1 in the VideoAdsTotal event, and play status
        // 1 marks a finished, rewarded play.
        assertEquals("VideoAdsTotal {Relife1=1} 1", MobclickAgent.events.get(MobclickAgent.events.size() - 1));
        assertEquals(1, FruitMania_NewSdk.GetVideoADPlayStatus());
        assertTrue(rqGameEvents().contains("rewardvediofinish null"));
        assertEquals("Rewarded_video", lastTaEvent("ad_show").getJSONObject("properties").getString("ad_type"));

        // Closing the video started a reload; idling lets it answer, so a video is ready again.
        idle();
        assertTrue(FruitMania_NewSdk.mRewardAd.isAdReady());
    }

    @Test
    public void rewardedVideoNotReadyLoadsAndAFailedPlayIsReported() throws Exception {
        Launch.game();
        FruitMania_NewSdk.PlayVideoAD(1);
        // The reload after close has not answered yet: nothing is ready.
        assertEquals(0, FruitMania_NewSdk.GetVideoADStatus());
        // Nothing is ready, so this call shows nothing: the play status is left at 0 and only a
        // load starts.
        FruitMania_NewSdk.PlayVideoAD(1);
        assertEquals(0, FruitMania_NewSdk.GetVideoADPlayStatus());
        idle();
        assertEquals(1, FruitMania_NewSdk.GetVideoADStatus());

        FruitMania_NewSdk.mRewardAd.listener.onRewardedVideoAdPlayFailed(new AdError("broken"), null);
        // Play status 2 marks a failed play, which RqGame hears as rewardvediounfinish.
        assertEquals(2, FruitMania_NewSdk.GetVideoADPlayStatus());
        assertTrue(rqGameEvents().contains("rewardvediounfinish null"));
    }

    @Test
    public void interstitialShowsWhenReadyElseLoads() throws Exception {
        Launch.game();
        FruitMania_NewSdk.GoogleShowInterstitial(0, 0);
        // The first call shows the ad loaded at launch, so RqGame records exactly one inter event.
        assertEquals(List.of("inter null"), rqGameEvents());
        assertEquals("Interstitial", lastTaEvent("ad_show").getJSONObject("properties").getString("ad_type"));

        // Closed: the reload has not answered yet, so this call only loads.
        FruitMania_NewSdk.GoogleShowInterstitial(0, 0);
        assertEquals(1, rqGameEvents().size());
        idle();
        assertTrue(FruitMania_NewSdk.mInterstitialAd.isAdReady());
    }

    @Test
    public void interstitialVideoShowsOrFallsBackAndOnlyForTypeTwo() throws Exception {
        Launch.game();
        // Type 1 records nothing at all; only type 2 reaches the interstitial video.
        FruitMania_NewSdk.GoogleShowInterstitial2(0, 1, 0);
        assertEquals(List.of(), rqGameEvents());

        FruitMania_NewSdk.mNativCloseShow = 1;
        FruitMania_NewSdk.GoogleShowInterstitial2(0, 2, 0);
        assertEquals(List.of("intervedio null"), rqGameEvents());
        // Closed: its reload has not answered yet, so the plain interstitial stands in.
        FruitMania_NewSdk.GoogleShowInterstitial2(0, 2, 0);
        assertEquals(List.of("intervedio null", "inter null"), rqGameEvents());
        idle();
        assertTrue(FruitMania_NewSdk.mInterVideoAd.isAdReady());
        // After the interstitial-video calls, the floating icon's view is on screen.
        assertTrue(FloatAdManager.instance.floatHolder.view.isShown());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void floatingIconScalesDesignCoordinatesAndShowsOnce() throws Exception {
        FruitMania_NewSdk game = Launch.game().get();
        // Design coordinates are scaled to the screen: 330 × 2.25 = 742.5 keeps 742 as the left
        // margin, and 440 × 2.4 = 1056 is the top margin.
        FruitMania_NewSdk.ShowDobberIcon(330, 440);
        idle();
        FoxFloatingWebHolder holder = FloatAdManager.instance.floatHolder;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.view.getLayoutParams();
        assertEquals(742, params.leftMargin);
        assertEquals(1056, params.topMargin);
        assertSame(game, holder.view.getContext());

        FruitMania_NewSdk.ShowDobberIcon(10, 10);
        idle();
        // A call while the icon is up keeps the same holder, so the icon is shown once only.
        assertSame(holder, FloatAdManager.instance.floatHolder);

        View icon = holder.view;
        FruitMania_NewSdk.ShowRemoveDobberIcon();
        // Removal detaches the view; the next call then builds a fresh holder and shows it.
        assertNull(icon.getParent());
        FruitMania_NewSdk.ShowDobberIcon(330, 440);
        idle();
        assertNotSame(holder, FloatAdManager.instance.floatHolder);
        assertTrue(FloatAdManager.instance.floatHolder.view.isShown());
    }

    @Test
    public void offerWallOpensTheWallAndSetsTheReward() throws Exception {
        FruitMania_NewSdk game = Launch.game().get();
        FruitMania_NewSdk.ShowOfferAD();
        // ShowOfferAD sets the reward value to 1 and starts WebViewActivity.
        assertEquals(1, FruitMania_NewSdk.GoogleGetReward());
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<WebViewActivity> wall = Robolectric.buildActivity(WebViewActivity.class, started).setup();
        Activity activity = wall.get();
        // The view published in the static is the wall activity's first content child.
        assertSame(FruitMania_NewSdk.mOxWallView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(1, FruitMania_NewSdk.sOxWallAdShow);
        wall.destroy();
        assertEquals(0, FruitMania_NewSdk.sOxWallAdShow);

        FruitMania_NewSdk.GoogleShowOffer();
        // GoogleShowOffer sets the reward to 2, and GoogleResetReward brings it back to 0.
        assertEquals(2, FruitMania_NewSdk.GoogleGetReward());
        FruitMania_NewSdk.GoogleResetReward();
        assertEquals(0, FruitMania_NewSdk.GoogleGetReward());
    }
}
