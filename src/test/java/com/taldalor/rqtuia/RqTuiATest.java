/*
 * Tests the RqTuiA plug-in facade by itself: keys and ad ids in AdConfig, the native interstitial
 * through NativeInterAdManager, and the floating ad through FloatAdManager. Before each test the
 * three singletons are replaced and a blank activity is set up, so nothing from the Application or
 * earlier tests carries over. Each test wires a Recorder as listener, calls nativeInter or
 * floatAd, idles the main looper so the answers arrive, and compares the ordered callback names.
 * Fields of the SDK's Ad and holder objects show which ad instance is live.
 */
package com.taldalor.rqtuia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.mediamain.android.nativead.Ad;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.holder.FoxFloatingWebHolder;
import com.taldalor.rqtuia.Ad.FloatAdManager;
import com.taldalor.rqtuia.Ad.NativeInterAdManager;
import com.taldalor.rqtuia.Data.AdConfig;
import com.taldalor.rqtuia.Data.RqTuiAAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RqTuiATest {
    private Activity activity;
    private final Recorder recorder = new Recorder();

    /** Records the plug-in's callbacks; with restart set it starts the next ad from a close. */
    static class Recorder implements RqTuiAAdListener.NativeInterAdListener, RqTuiAAdListener.FloatAdListener {
        /**
         * Callback names in arrival order; tests compare the whole list, so order and count both
         * matter.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Off by default; when set, a close starts the next ad from inside the callback itself.
         */
        boolean restart;

        public void onReceiveAd() { calls.add("onReceiveAd"); }
        public void onFailedToReceiveAd(int code, String errStr) { calls.add("onFailedToReceiveAd"); }
        public void onActivityShow() { calls.add("onActivityShow"); }
        public void onActivityClose() {
            calls.add("onActivityClose");
            if (restart) RqTuiA.instance.nativeInter();
        }
        public void onPrizeShow() { calls.add("onPrizeShow"); }
        public void onPrizeClose() { calls.add("onPrizeClose"); }
        public void onRewardShow() { calls.add("onRewardShow"); }
        public void onRewardClose() { calls.add("onRewardClose"); }
        public void onAdMessage(MessageData messageData) { calls.add("onAdMessage"); }
        public void onLoadFailed(int code, String erroStr) { calls.add("onLoadFailed"); }
        public void onLoadSuccess() { calls.add("onLoadSuccess"); }
        public void onAdClick() { calls.add("onAdClick"); }
        public void onCloseClick() {
            calls.add("onCloseClick");
            if (restart) RqTuiA.instance.floatAd(true);
        }
        public void onAdActivityClose(String message) { calls.add("onAdActivityClose"); }
    }

    @Before
    public void freshPlugin() {
        // The game's Application has set up the shared plug-in already; each test starts it anew.
        AdConfig.instance = new AdConfig();
        FloatAdManager.instance = new FloatAdManager();
        NativeInterAdManager.instance = new NativeInterAdManager();
        // A resumed activity that initTuiAAd can keep as the ad host.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only ERROR-level lines, matching on a substring of the message.
     */
    private static boolean loggedError(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.ERROR && item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void initTuiAKeepsTheKeysAndWithoutThemLoadsFail() {
        // The ad ids are set but initTuiA has not run, so both loads fail, each through its own
        // listener: onFailedToReceiveAd for the interstitial, onLoadFailed for the float ad.
        RqTuiA.instance.initTuiAAd(activity, 7, "native-1");
        RqTuiA.instance.setNativeInterAdListener(recorder);
        RqTuiA.instance.setFloatAdListener(recorder);
        RqTuiA.instance.nativeInter();
        RqTuiA.instance.floatAd(true);
        idle();
        assertEquals(List.of("onFailedToReceiveAd", "onLoadFailed"), recorder.calls);

        // After initTuiA the key reaches FoxSDK and the secret reaches AdConfig, and the same two
        // calls now succeed in the same order.
        RqTuiA.instance.initTuiA(RuntimeEnvironment.getApplication(), "key", "secret");
        assertEquals("key", FoxSDK.appKey);
        assertEquals("secret", AdConfig.instance.appSecret);
        RqTuiA.instance.nativeInter();
        RqTuiA.instance.floatAd(true);
        idle();
        assertEquals(List.of("onFailedToReceiveAd", "onLoadFailed", "onReceiveAd", "onActivityShow", "onLoadSuccess"),
                recorder.calls);
    }

    @Test
    public void initTuiAAdIgnoresANullActivityAndKeepsIdsForZeroAndNull() {
        RqTuiA.instance.initTuiAAd(activity, 7, "native-1");
        // A null activity is rejected with a logged error and changes nothing, not even the ids
        // passed with it.
        RqTuiA.instance.initTuiAAd(null, 5, "x");
        assertTrue(loggedError("initTuiAAd"));
        assertEquals(7, AdConfig.instance.floatAdId);
        assertEquals("native-1", AdConfig.instance.nativeAdId);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // An id of 0 or null keeps the stored id, so only the activity is replaced.
        RqTuiA.instance.initTuiAAd(other, 0, null);
        assertSame(other, AdConfig.instance.activity);
        assertEquals(7, AdConfig.instance.floatAdId);
        assertEquals("native-1", AdConfig.instance.nativeAdId);
    }

    @Test
    public void interstitialLoadsOneAtATimeAndForwardsEveryCallback() {
        RqTuiA.instance.initTuiA(RuntimeEnvironment.getApplication(), "key", "secret");
        RqTuiA.instance.initTuiAAd(activity, 0, "native-1");
        RqTuiA.instance.setNativeInterAdListener(recorder);
        RqTuiA.instance.nativeInter();
        Ad first = NativeInterAdManager.instance.nativeAd;
        // A second call before the first has answered starts no new ad: the manager keeps the same
        // Ad.
        RqTuiA.instance.nativeInter();
        idle();
        assertSame(first, NativeInterAdManager.instance.nativeAd);
        assertEquals("native-1", first.slotId);
        // Each callback is passed to the listener unchanged and in order.
        first.callBack.onPrizeShow();
        first.callBack.onPrizeClose();
        first.callBack.onRewardShow();
        first.callBack.onRewardClose();
        assertEquals(List.of("onReceiveAd", "onActivityShow", "onPrizeShow", "onPrizeClose", "onRewardShow", "onRewardClose"),
                recorder.calls);

        // The listener starts the next interstitial from the close: only the closed ad is destroyed.
        recorder.restart = true;
        first.callBack.onActivityClose();
        idle();
        // The closed ad is destroyed, but the one started inside its close survives and reaches
        // onActivityShow.
        assertTrue(first.destroyed);
        Ad second = NativeInterAdManager.instance.nativeAd;
        assertNotSame(first, second);
        assertFalse(second.destroyed);
        assertEquals("onActivityShow", recorder.calls.get(recorder.calls.size() - 1));
    }

    @Test
    public void interstitialWithoutNativeIdLogsAndMayRetry() {
        RqTuiA.instance.initTuiA(RuntimeEnvironment.getApplication(), "key", "secret");
        RqTuiA.instance.initTuiAAd(activity, 7, null);
        RqTuiA.instance.setNativeInterAdListener(recorder);
        // With no native id the call logs an error and creates no Ad; it can be retried once an id
        // is set.
        RqTuiA.instance.nativeInter();
        assertTrue(loggedError("NativeInter"));
        assertNull(NativeInterAdManager.instance.nativeAd);

        // Float id 0 keeps the stored 7 while the native id is set, so the next call loads
        // normally.
        RqTuiA.instance.initTuiAAd(activity, 0, "native-1");
        RqTuiA.instance.nativeInter();
        idle();
        assertEquals(List.of("onReceiveAd", "onActivityShow"), recorder.calls);
    }

    @Test
    public void floatAdShowsOnceAtItsPositionUntilClosedOrDestroyed() {
        RqTuiA.instance.initTuiA(RuntimeEnvironment.getApplication(), "key", "secret");
        RqTuiA.instance.initTuiAAd(activity, 7, null);
        // The strings become pixel margins and size: left 10, top 20, width 30, height 40.
        RqTuiA.instance.setFloatAdPos("10", "20", "30", "40");
        RqTuiA.instance.floatAd(true);
        // A second call while the first is pending leaves a single float holder, the one checked
        // below.
        RqTuiA.instance.floatAd(true);
        idle();
        FoxFloatingWebHolder first = FloatAdManager.instance.floatHolder;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.view.getLayoutParams();
        assertEquals(List.of(10, 20, 30, 40), List.of(params.leftMargin, params.topMargin, params.width, params.height));

        // A listener set after the show gets the close; it loads the next float ad from there.
        RqTuiA.instance.setFloatAdListener(recorder);
        recorder.restart = true;
        first.listener.onCloseClick();
        idle();
        // Closing clears the old holder's view; the new holder is live, and the listener saw the
        // close before the new load.
        assertNull(first.view);
        FoxFloatingWebHolder second = FloatAdManager.instance.floatHolder;
        assertTrue(second.view.isShown());
        assertEquals(List.of("onCloseClick", "onLoadSuccess"), recorder.calls);

        RqTuiA.instance.floatAd(false);
        // floatAd(false) removes the current ad at once, with no idle needed; a later true shows a
        // fresh one.
        assertNull(second.view);
        RqTuiA.instance.floatAd(true);
        idle();
        assertTrue(FloatAdManager.instance.floatHolder.view.isShown());
    }
}
