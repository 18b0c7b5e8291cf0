/*
 * Robolectric tests of FruitMania_NewSdk's statics outside the ads: share and store intents, Umeng
 * counters, the purchase button, TA events, the auto-login flag, device info, toast and exit, and
 * the lifecycle hooks. Each test starts from Launch.game. Results are read from the intents the
 * shadow activity recorded, the newest string in MobclickAgent.events, the TA event list or
 * RqGame's list.
 */
package com.galrotix.fruitfrenzyline.meta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.taldalor.rqgame.RqGame;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
    /**
     * Every store link the game builds is this prefix followed by a package name.
     */
    private static final String MARKET = "market://details?id=";

    /**
     * Umeng events are recorded as "name {key=value} number" strings; only the newest is read.
     */
    private static String lastUmengEvent() {
        return MobclickAgent.events.get(MobclickAgent.events.size() - 1);
    }

    @Test
    public void shareAndStoreLinksOpenTheRightPages() throws Exception {
        FruitMania_NewSdk game = Launch.game().get();
        FruitMania_NewSdk.GoogleShare();
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("FruitMania - Play Free!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Tap " + MARKET + "com.galrotix.fruitfrenzyline.meta to start.", share.getStringExtra(Intent.EXTRA_TEXT));

        FruitMania_NewSdk.GoogleLike();
        assertEquals(MARKET + "com.galrotix.fruitfrenzyline.meta", shadowOf(game).getNextStartedActivity().getDataString());

        // Index 2 and index 0 open different store pages, and each logs its own Umeng counter with
        // value 1.
        FruitMania_NewSdk.MoreGameViewInMarket(2);
        assertEquals(MARKET + "com.numberpk.md", shadowOf(game).getNextStartedActivity().getDataString());
        assertEquals("Numberpk {Numberpk=1} 1", lastUmengEvent());
        FruitMania_NewSdk.MoreGameViewInMarket(0);
        assertEquals(MARKET + "com.magicbubble.md", shadowOf(game).getNextStartedActivity().getDataString());
        assertEquals("BubbleFruit {BubbleFruit=1} 1", lastUmengEvent());
        // With no app for store links, the press is counted and the game goes on.
        shadowOf(game.getApplication()).checkActivities(true);
        FruitMania_NewSdk.MoreGameViewInMarket(2);
        assertEquals("Numberpk {Numberpk=1} 1", lastUmengEvent());
        shadowOf(game.getApplication()).checkActivities(false);

        FruitMania_NewSdk.GoogleToFaceBook();
        assertEquals("https://www.facebook.com/SampleGameStudio/", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void umengCountersSendTheirKeys() throws Exception {
        Launch.game();
        // Counters differ in which argument becomes the map value: the level count keeps the 5,
        // the buy count keeps the 2.
        FruitMania_NewSdk.UmengLevelCount(5, 1);
        assertEquals("LevelCount {levelCross=5} 0", lastUmengEvent());
        FruitMania_NewSdk.UmengBuyCount(8, 2);
        assertEquals("BuyCount {LifeBuyLayer=2} 0", lastUmengEvent());
        FruitMania_NewSdk.UmengInterstitialRecord(3);
        assertEquals("InterstitialAdsTotal {AdsCompeleteInterstitial=1} 1", lastUmengEvent());
        FruitMania_NewSdk.UmengInterstitialRecord(42);
        // An unknown index still logs the event, but with an empty map.
        assertEquals("InterstitialAdsTotal {} 1", lastUmengEvent());
        FruitMania_NewSdk.UmengIconCount(2);
        assertEquals("Numberpk {Numberpk=1} 1", lastUmengEvent());
        FruitMania_NewSdk.umengOnEventValue("Shop", "coins", "100", 7);
        assertEquals("Shop {coins=100} 7", lastUmengEvent());

        FruitMania_NewSdk.UmengLevelCross(1);
        assertEquals("LevelCross {levelNum=1} 1", lastUmengEvent());
        FruitMania_NewSdk.UmengLevelCross(2);
        // UmengLevelCross also reports to RqGame: level 1 sends target 1 and maxlevel 1, while
        // level 2 sends only maxlevel 2.
        assertEquals(List.of("target 1", "maxlevel 1", "maxlevel 2"), RqGame.instance.events);
    }

    @Test
    public void purchaseButtonCountsAndNeverPays() throws Exception {
        Launch.game();
        FruitMania_NewSdk.BillPayButtonCall(8);
        assertEquals("PayKick {iap_gold_01=1} 0", lastUmengEvent());
        // The button logs PayKick keyed by the product for index 8, and GetBillPayBack then reads
        // -1.
        assertEquals(-1, FruitMania_NewSdk.GetBillPayBack());
        FruitMania_NewSdk.m_iPayback = 3;
        FruitMania_NewSdk.BillPayButtonCall(1);
        // The 3 written beforehand does not survive the call with 1: GetBillPayBack reads 0, so no
        // payment result is ever delivered.
        assertEquals(0, FruitMania_NewSdk.GetBillPayBack());
    }

    @Test
    public void taEventsReachTheSdkUnderThePidAndVersion() throws Exception {
        Launch.game();
        List<JSONObject> events = TAEventActivity.mInstance.events;
        FruitMania_NewSdk.sendAdEvent("ad_click", "Rewarded_video", "Open");
        JSONObject click = events.get(events.size() - 1);
        assertEquals("ad_click", click.getString("#event_name"));
        // The ad event is tracked under the RqGame pid, and its properties begin with the version
        // super property set at launch.
        assertEquals(FruitMania_NewSdk.getUserPid(), click.getString("#distinct_id"));
        assertEquals("{\"version\":\"1.0\",\"ad_type\":\"Rewarded_video\",\"ad_situation\":\"Open\"}",
                click.getJSONObject("properties").toString());

        FruitMania_NewSdk.LevelResultCount("level 3 won");
        JSONObject level = events.get(events.size() - 1);
        assertEquals("level_result", level.getString("#event_name"));
        assertEquals("level 3 won", level.getJSONObject("properties").getString("info"));
    }

    @Test
    public void autoLoginFlagIsKept() throws Exception {
        Launch.game();
        assertFalse(FruitMania_NewSdk.GetIsAutoLogin());
        FruitMania_NewSdk.AutoLogin(true);
        assertTrue(FruitMania_NewSdk.GetIsAutoLogin());
        Launch.game();
        // Launch.game does not reset this flag, so the true set by AutoLogin is still read after a
        // second launch.
        assertTrue(FruitMania_NewSdk.GetIsAutoLogin());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void deviceInfoComesFromTheDisplayAndManifest() throws Exception {
        Launch.game();
        assertEquals(1080, FruitMania_NewSdk.GetScreenWidth());
        assertEquals(1920, FruitMania_NewSdk.GetScreenHeight());
        assertEquals(3.0f, FruitMania_NewSdk.GetScreenDessity(), 0f);
        assertEquals("1.0", FruitMania_NewSdk.GetPlatformVersion());
        assertEquals(Build.VERSION.RELEASE, FruitMania_NewSdk.getOsVersion());
    }

    @Test
    public void postMsgToastsAndExitFinishes() throws Exception {
        FruitMania_NewSdk game = Launch.game().get();
        FruitMania_NewSdk.PostMsg("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        FruitMania_NewSdk.GoogleExitGame();
        assertTrue(game.isFinishing());
    }

    @Test
    public void lifecycleRecordsSessionsInPairsAndResult6001Connects() throws Exception {
        ActivityController<FruitMania_NewSdk> game = Launch.game();
        assertTrue(RqGame.instance.recording);
        game.pause();
        assertFalse(RqGame.instance.recording);
        game.resume();
        assertTrue(RqGame.instance.recording);
        // The agent sees debug mode off and init once, then one onResume or onPause for each
        // lifecycle step.
        assertEquals(List.of("setDebugMode false", "init", "onResume", "onPause", "onResume"), UMGameAgent.calls);

        final boolean[] connected = {false};
        // The subclass overrides connected, so the result handler can be observed without
        // launching this instance.
        FruitMania_NewSdk probe = new FruitMania_NewSdk() {
            @Override
            public void connected() {
                connected[0] = true;
            }
        };
        probe.onActivityResult(1, 0, null);
        assertFalse(connected[0]);
        // Only request code 6001 reaches connected; result code 0 and null data are enough.
        probe.onActivityResult(6001, 0, null);
        assertTrue(connected[0]);
    }
}
