/*
 * Checks what a launch leaves behind. GameApplication supplies the shared TA wrapper and the TuiA
 * key, Umeng receives its start calls, the window is full screen, and the content holds the GL
 * surface and then the banner. After the delayed ad set-up, TuiA holds the game activity and a
 * float ad id, and the rewarded, interstitial and interstitial-video ads are all ready. The last
 * TA event carries the RqGame pid and version 1.0.
 */
package com.galrotix.fruitfrenzyline.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.taldalor.rqtuia.Data.AdConfig;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchStartsAnalyticsAndTheAdsThreeSecondsLater() throws Exception {
        FruitMania_NewSdk game = Launch.game().get();

        assertSame(GameApplication.TAEvent, FruitMania_NewSdk.TAEvent);
        assertEquals(GameApplication.TUIA_APP_KEY, AdConfig.instance.appKey);
        assertEquals(List.of("setDebugMode false", "init", "onResume"), UMGameAgent.calls);
        // Only the fullscreen bit of the decor view's system UI visibility is tested; other bits
        // may be set too.
        assertTrue((game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The banner comes second, after the surface, so it is drawn above the game.
        assertSame(FruitMania_NewSdk.mBannerAdView, content.getChildAt(1));

        assertSame(game, AdConfig.instance.activity);
        assertEquals(390365, AdConfig.instance.floatAdId);
        assertTrue(FruitMania_NewSdk.mRewardAd.isAdReady());
        assertTrue(FruitMania_NewSdk.mInterstitialAd.isAdReady());
        assertTrue(FruitMania_NewSdk.mInterVideoAd.isAdReady());

        String pid = FruitMania_NewSdk.getUserPid();
        assertNotNull(pid);
        List<JSONObject> events = TAEventActivity.mInstance.events;
        JSONObject last = events.get(events.size() - 1);
        // The pid appears as both distinct id and account id, so the game identified and logged in
        // with the same pid before this event.
        assertEquals(pid, last.getString("#distinct_id"));
        assertEquals(pid, last.getString("#account_id"));
        assertEquals("1.0", last.getJSONObject("properties").getString("version"));
    }
}
