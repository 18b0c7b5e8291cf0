/*
 * Hosts the Cocos2d-x game activity and exposes static bridge methods that the game calls to show
 * ads, record analytics events and open store, share or web screens. onCreate stores the activity
 * in static fields and schedules initADS three seconds later on the UI thread. initADS creates the
 * rewarded video, two interstitial placements, the floating ad and the banner, each with a
 * listener that reports load, show and click events through sendAdEvent and requests a new load
 * after close. Static flags and status ints are shared between those listeners and the game-facing
 * getters, which the game polls. Most static methods dereference mInstance, mContext or the ad
 * objects, so they need onCreate and initADS to have run first.
 */
package com.galrotix.fruitfrenzyline.meta;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.mediamain.android.view.FoxWallView;
import com.mediamain.android.view.bean.MessageData;
import com.taldalor.rqgame.RqGame;
import com.taldalor.rqtuia.Data.RqTuiAAdListener;
import com.taldalor.rqtuia.RqTuiA;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FruitMania_NewSdk extends Cocos2dxActivity {

    /**
     * mContext and mInstance are both set to this activity in onCreate, after the isTaskRoot
     * check. Every static bridge method reads one of them, so they stay null if that check returns
     * early before any instance has set them.
     */
    private static Context mContext;
    private static Cocos2dxActivity mInstance;

    /**
     * Prefix for market URIs: share, viewInMarket and MoreGameViewInMarket append a package name
     * to it and open the result with an intent.
     */
    public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";
    private static final String TAG = "====gamedev====";
    public static FrameLayout mBannerLayout;
    public static RelativeLayout mNativeContainer;

    //========广告===========
    private static final String mRewardAdID = "b60bb41f47fb59";
    /**
     * Placement ids are passed unchanged to the ad SDK constructors: the reward id in loadVideo,
     * the interstitial ids in loadInterstitialAd and loadInterstitialVideoAd, and the banner id in
     * initADS.
     */
    public static final String mInterstitialAdID = "b60bb42094484e";
    public static final String mBannerAdID = "b60bb421dee65f";
    public static final String mInterVideoAdID = "b60bb4202744bb";

    public static String SPLASH_POS_ID			= "147517";
    public static final String mNativeAdID = "b5ff54d28be3a9";

    public static ArrayList<String> productIdList = new ArrayList<String>();
    public static String mIapStr;

    /**
     * Each interstitial object is created once, on the first call to its load method, and then
     * reused. Its flag turns true in onInterstitialAdLoaded and false in onInterstitialAdLoadFail.
     */
    public static ATInterstitial mInterstitialAd = null;
    public static ATInterstitial mInterVideoAd = null;
    public static boolean mInterstitialFlag = false;
    public static boolean mInterstitialVideoFlag = false;

    public static NativeAd mNativeAd = null;
    public static ATNativeAdView anyThinkNativeAdView = null;
    public static ATNative mNativeAds = null;
    public static ATRewardVideoAd mRewardAd = null;
    /**
     * sVideoADPlayStatus is written by the reward listener (1 on reward, 2 on play failure) and
     * reset to 0 by PlayVideoAD. GetVideoADPlayStatus returns it so the game can poll the outcome
     * of the last play.
     */
    public static boolean hasVideoReward = false;//是否有奖励视频广告
    /**
     * When this is 1, closing an interstitial video also shows the floating ad at design position
     * (330, 440).
     */
    public static int mNativCloseShow = 0;
    public static int sVideoADPlayStatus = 0; //0-未播放 1-播放完成 2-播放失败
    public  static ATBannerView		 mBannerAdView	= null;


    /**
     * Purchase state read by GetBillPayBack. BillPayButtonCall sets it to 0 when it was 3 and to
     * -1 otherwise.
     */
    public static int m_iPayback;
    /**
     * Filled with the id returned by the RqGame.getPid callback in initADS and returned by
     * getUserPid. It stays null until that callback fires.
     */
    public static String mUserSID = null;
    public static String mUserPID = null;

    private static boolean mIAPIsInit = false;
    public static TAEventActivity TAEvent = null;
    //闪屏广告
    public static int mHasShowFlag = 0;
    /**
     * These strings become the ad_type field of the payloads that sendAdEvent builds.
     */
    private static final String TA_SPLASH 	= "Splash";
    private static final String TA_NATIVE 	= "NativeAd";
    private static final String TA_NATIVE2 	= "NativeAd_2";
    private static final String TA_NATIVE3 	= "NativeAd_3";
    private static final String TA_ICON 	= "IconAd";
    private static final String TA_INTER	= "Interstitial";
    private static final String TA_VIDEO	= "Rewarded_video";
    private static final String TA_INTERVD	= "Inter_Video";
    /**
     * Every sendAdEvent call in this class passes SituationOpen as the situation. The Event_
     * strings become the eventName field.
     */
    public static String SituationOpen   = "Open";
    public static String Event_ad_show	 = "ad_show";
    public static String Event_ad_show_successed = "ad_show_successed";
    public static String Event_ad_load_start 	 = "ad_load_start";
    public static String Event_ad_load_successed = "ad_load_successed";
    public static String Event_ad_load_failed 	 = "ad_load_failed";
    public static String Event_ad_click			 = "ad_click";
    public static String Event_ad_video_play_time= "ad_video_play_time";
    public static String Event_ad_closed 		 = "ad_closed";

    private static final String INTER_TAG	    = "gamedev";         //debug info
    /**
     * Listener shared by the banner view created in initADS. Its load callback attaches the view
     * to the activity, and its close callback only hides the view.
     */
    public ATBannerListener adbannerListener = new ATBannerListener(){
            @Override
            public void onBannerLoaded() {
                // The banner can report loaded again on later loads. sBannerAdStatus makes sure
                // the same view is added to the content only once, because Android throws
                // IllegalStateException when a view that already has a parent is added again.
                if (sBannerAdStatus == 0 )
                {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    // The fixed height is in raw pixels and replaces WRAP_CONTENT, so the banner
                    // covers 140 px at the bottom centre whatever the screen density.
                    params.height = 140;
                    mInstance.addContentView(mBannerAdView, params);
                    sBannerAdStatus = 1;
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
            };

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Closing hides the view with INVISIBLE instead of detaching it, so
                // sBannerAdStatus stays 1 and the view keeps its layout space.
                GoogleRemoveBanner();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        };
    /**
     * Initialises the floating-ad SDK with this activity and a numeric id, then registers a
     * listener whose callbacks only log. ShowDobberIcon and ShowRemoveDobberIcon later position
     * the float and switch it on or off.
     */
    public void initRqTuiAAd () {
        Log.e(TAG,"initRqTuiAAd");
        RqTuiA.instance.initTuiAAd(this,390365,null);
        RqTuiA.instance.setFloatAdListener(new RqTuiAAdListener.FloatAdListener() {
            @Override
            public void onLoadSuccess() {
                Log.e(TAG,"float: onLoadSuccess");
            }

            @Override
            public void onLoadFailed(int i, String s) {
                Log.e(TAG,"float: onLoadFailed, i:"+i+" ,s:"+s);
            }

            @Override
            public void onAdClick() {
                Log.e(TAG,"float: onAdClick");
            }

            @Override
            public void onCloseClick() {
                Log.e(TAG,"float: onCloseClick");
            }

            @Override
            public void onAdActivityClose(String s) {
                Log.e(TAG,"float: onAdActivityClose, s:"+s);
            }

            @Override
            public void onAdMessage(MessageData messageData) {
                Log.e(TAG,"float: onAdMessage, messageData:"+messageData);
            }
        });
        Log.e(TAG,"initRqTuiAAd2");
    }
    /**
     * Must run on the UI thread because it creates views; loadAds arranges that. The version is
     * recorded first so that it is already set when later analytics calls are made.
     */
    public void initADS()
    {
        TAEventActivity.setVersionCode(GetPlatformVersion());

        // hasNecessaryPMSGranted always returns true, so this block always runs.
        if (hasNecessaryPMSGranted())
        {
            initRqTuiAAd();
            loadVideo();
            reloadVideo2();
            loadInterstitialAd();
            loadInterstitialVideoAd();
            InitNativeIconAd();
            // The listener is attached before loadAd so that onBannerLoaded can add the view. The
            // width is the full screen width in pixels.
            mBannerAdView = new ATBannerView(mInstance);
            if (mBannerAdView != null ){
                mBannerAdView.setPlacementId(mBannerAdID);
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int w = dm.widthPixels;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w , FrameLayout.LayoutParams.WRAP_CONTENT);
                mBannerAdView.setLayoutParams(params);
                mBannerAdView.setBannerAdListener(this.adbannerListener);
                mBannerAdView.loadAd();
             }

        }

        // The pid arrives asynchronously. It becomes both the user id and the login id on TAEvent,
        // is cached in mUserSID, and then the super properties are refreshed. This callback reads
        // TAEvent without the null check that sendAdEvent makes.
        RqGame.instance.getPid(new RqGame.Event(){
            @Override
            public void cb(String pId) {
                TAEvent.setUserId(pId);
                TAEvent.setLoginId(pId);
                mUserSID=pId;
                TAEventActivity.setSuperProperties();
            }
        });
    }

    /**
     * Schedules initADS once, 3000 ms after the call. The timer fires on its own background
     * thread, so the task posts back to the UI thread before touching views or the ad SDKs.
     */
    public void loadAds(){
        TimerTask task = new TimerTask() {
            public void run() {
                mInstance.runOnUiThread( new Runnable() {
                    public void run() {
                        initADS(); /*要执行的操作*/
                    }
                });
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // A second instance that is not the task root leaves the static fields pointing at the
        // earlier instance and schedules no ads.
        if (!isTaskRoot()) { return; }

        // layoutInDisplayCutoutMode exists from API 28 on. SHORT_EDGES together with the
        // fullscreen flags lets the game surface extend into the display cutout.
        if (Build.VERSION.SDK_INT >= 28 )
        {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        mInstance = this;
        mContext = this;

        // Taken from the application object. sendAdEvent and LevelResultCount skip sending when it
        // is null.
        TAEvent = GameApplication.TAEvent;

        UMGameAgent.setDebugMode(false);
        UMGameAgent.init(mInstance);
        loadAds();
    }
    public  void loadVideo2(){}
    /**
     * Runs loadVideo once, 4000 ms later, directly on the timer thread rather than the UI thread.
     */
    public  void reloadVideo() {
        TimerTask task = new TimerTask() {
            public void run() {
                loadVideo(); /*要执行的操作*/
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 4000);          //4 sec
    }
    public void reloadVideo2() {
        TimerTask task = new TimerTask() {
            public void run() {
                loadVideo2(); /*要执行的操作*/
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 8000);//8 sec
    }
    /**
     * Set to 1 when the rewarded video reports loaded and to 0 when loading fails.
     * GetVideoADStatus and PlayVideoAD also overwrite it.
     */
    static public int sVideoADStatus = 0; //0-没有视频广告 1-有视频广告
    /**
     * Builds the JSON by plain concatenation with no escaping, so arguments must not contain
     * double quotes. For example, ("ad_show", "Interstitial", "Open") gives
     * {"eventName":"ad_show","ad_type":"Interstitial","ad_situation":"Open"}.
     */
    public static void  sendAdEvent( String eventName, String adType, String adSituation){
        String payload = "{\"eventName\":\"" + eventName + "\",\"ad_type\":\"" + adType + "\",\"ad_situation\":\"" +
                adSituation + "\"}";
        if (TAEvent != null) {
            TAEvent.sendAdEvent(payload);
        }
    }
    public static void  LevelResultCount(String info){
        if (TAEvent != null) {
            TAEvent.sendLevelEvent(info);
        }
    }
    /**
     * Creates the rewarded ad and its listener only on the first call. Every call then requests a
     * load. Listener flow: loaded sets sVideoADStatus to 1; play start reports ad_show; onReward
     * marks the play complete; play failure marks it failed; close triggers the next load.
     */
    public void loadVideo() {
        if (mRewardAd == null) {
            mRewardAd = new ATRewardVideoAd(mInstance,mRewardAdID);
            mRewardAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    sendAdEvent(Event_ad_load_successed ,TA_VIDEO, SituationOpen);
                    sVideoADStatus = 1;
                    Log.d(TAG, "onRewardedVideoAdLoaded:");
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    Log.d(TAG, "onRewardedVideoAdFailed:"+errorCode.getFullErrorInfo());
                    sendAdEvent(Event_ad_load_failed,TA_VIDEO, SituationOpen);
                    sVideoADStatus = 0;
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    sendAdEvent(Event_ad_show, TA_VIDEO, SituationOpen);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    // A failed play sets status 2 and tells RqGame the video was not finished. No
                    // reward event follows.
                    sVideoADPlayStatus = 2;
                    RqGame.instance.sendEvent(RqGame.SendEventName.rewardvediounfinish,null);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    // Reloading on close means the next PlayVideoAD normally finds a ready ad. The
                    // load_start event is sent before the request, matching the other load paths.
                    sendAdEvent(Event_ad_load_start, TA_VIDEO, SituationOpen);
                    mRewardAd.load();
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    // The only place that sets status 1. A close without a reward leaves the
                    // status at 0 after PlayVideoAD has reset it.
                    sVideoADPlayStatus = 1;
                    sendAdEvent(Event_ad_show_successed, TA_VIDEO, SituationOpen);
                    RqGame.instance.sendEvent(RqGame.SendEventName.rewardvediofinish,null);
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    sendAdEvent(Event_ad_click, TA_VIDEO, SituationOpen);
                }
            });
        }

        // This is always true after the block above, so a load is requested on every call, even
        // when an ad is already loaded.
        if (mRewardAd != null) {
            sendAdEvent(Event_ad_load_start,TA_VIDEO, SituationOpen);
            mRewardAd.load();
        }
    }
    /**
     * Runs loadInterstitialAd once after 6000 ms on the timer thread. reloadInterstitialVideoAd
     * below does the same for the video placement.
     */
    public void reloadInterstitialAd(){
        TimerTask task = new TimerTask() {
            public void run() {
                loadInterstitialAd(); /*要执行的操作*/
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 6000);
    }
    public void reloadInterstitialVideoAd(){
        TimerTask task = new TimerTask() {
            public void run() {
                loadInterstitialVideoAd(); /*要执行的操作*/
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 6000);
    }
    public static void reloadBannerAd(){
        TimerTask task = new TimerTask() {
            public void run() {
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 13000);
    }
    public static void LoadNativeIconAd() {
        TimerTask task = new TimerTask() {
            public void run() {  }
        };
        Timer timer = new Timer();
        timer.schedule( task, 3000);
    }
    public static void LoadNativeAd() {
        TimerTask task = new TimerTask() {
            public void run() {
            }
        };
        Timer timer = new Timer();
        timer.schedule( task, 2000);
    }
    public static void LoadNativeAd2() {
        TimerTask task = new TimerTask() {
            public void run() {
            }
        };
        Timer timer = new Timer();
        timer.schedule( task, 5000);
    }
    public static void LoadNativeAd3() {
        TimerTask task = new TimerTask() {
            public void run() {

            }
        };
        Timer timer = new Timer();
        timer.schedule( task, 8000);
    }
    /**
     * Same pattern as loadInterstitialAd, except that the final load is not gated by
     * mInterstitialVideoFlag, so each call requests a load.
     */
    public void loadInterstitialVideoAd() {
        if (mInterVideoAd == null) {
            mInterVideoAd = new ATInterstitial(mInstance, mInterVideoAdID);
            mInterVideoAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    mInterstitialVideoFlag = true;
                    sendAdEvent(Event_ad_load_successed, TA_INTERVD,SituationOpen);
                }


                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    mInterstitialVideoFlag = false;
                    sendAdEvent(Event_ad_load_failed, TA_INTERVD,SituationOpen);
                    Log.d(INTER_TAG, "mInterstitialVideoFlag onAdFailed");
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    sendAdEvent(Event_ad_click, TA_INTERVD,SituationOpen);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    sendAdEvent(Event_ad_show, TA_INTERVD, SituationOpen);
                    // Each display is also reported to RqGame with the intervedio event name.
                    RqGame.instance.sendEvent(RqGame.SendEventName.intervedio,null);
                }


                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    sendAdEvent(Event_ad_load_start, TA_INTERVD, SituationOpen);
                    mInterVideoAd.load();
                    // After the video closes, the floating ad is shown at design coordinates (330,
                    // 440), which ShowDobberIcon scales to the screen.
                    if (mNativCloseShow == 1) {
                        ShowDobberIcon( 330, 440);
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {

                }
            });
        }

        if (mInterVideoAd != null) {
            sendAdEvent(Event_ad_load_start,TA_INTERVD, SituationOpen);
            mInterVideoAd.load();
        }
    }

    /**
     * Creates the regular interstitial once and wires its listener. Show is reported to both the
     * ad events and RqGame, and close reloads at once.
     */
    public void loadInterstitialAd() {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(mInstance, mInterstitialAdID);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    sendAdEvent(Event_ad_load_successed, TA_INTER,SituationOpen);
                    mInterstitialFlag = true;
                }

                @Override
                public void onInterstitialAdLoadFail(AdError errorCode) {
                    sendAdEvent(Event_ad_load_failed, TA_INTER,SituationOpen);
                    mInterstitialFlag = false;
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    sendAdEvent(Event_ad_show, TA_INTER, SituationOpen);
                    RqGame.instance.sendEvent(RqGame.SendEventName.inter,null);

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    sendAdEvent(Event_ad_load_start, TA_INTER, SituationOpen);
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {

                }
            });
        }

        // A load is skipped while mInterstitialFlag is true, that is, while a loaded ad has been
        // reported. The flag only returns to false through a load failure.
        if (mInterstitialAd != null && !mInterstitialFlag) {
            sendAdEvent(Event_ad_load_start, TA_INTER,SituationOpen);
            mInterstitialAd.load();
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView()  {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Red 5, green 6, blue 5 bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    // 取得屏幕宽度
    public static int GetScreenWidth() {
        // This getter and the next two read the display metrics through mContext, so they need
        // onCreate to have run. Width and height are in pixels.
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    // 取得屏幕高度
    public static int GetScreenHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    // 取得屏幕密度
    public static float GetScreenDessity() {
        return mContext.getResources().getDisplayMetrics().density;
    }

    // 显示悬浮广告图标
    public static void ShowDobberIcon(final float posx, final float posy) {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                int Screenwidth = mInstance.getResources().getDisplayMetrics().widthPixels;
                int ScreenHeight = mInstance.getResources().getDisplayMetrics().heightPixels;
                // Positions are given in a 480 x 800 design space and scaled per axis. For
                // example, (330, 440) on a 1080 x 1920 screen gives x = 330*1080/480 = 742
                // (truncated from 742.5) and y = 440*1920/800 = 1056.
                int p_pointx = (int) (posx * Screenwidth / 480.0f);
                int p_pointY = (int) (posy * ScreenHeight / 800.0f);
                String px = String.valueOf(p_pointx);
                String py = String.valueOf(p_pointY);
                Log.d(TAG, "ShowDobberIcon:  p_pointx=" + p_pointx + "p_pointY=" + p_pointY);
                // The SDK takes coordinates as strings. The two trailing "0" arguments are passed
                // unchanged, and the float is switched on only after its position is set.
                RqTuiA.instance.setFloatAdPos(px,py,"0","0");
                RqTuiA.instance.floatAd(true);
            }
        });
    }

    // 去除悬浮广告图标
    public static void ShowRemoveDobberIcon() {
        Log.d(TAG, "ShowRemoveDobberIcon:");
        // Only switches the float off. The position set by ShowDobberIcon is left as it is.
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RqTuiA.instance.floatAd(false);
            }
        });
    }

    // 设置是否显示闪屏
    public static void SetShowSplash(int flag) {
        // GoogleShowStartBanner opens the splash only when this value is 1. onDestroy resets it to
        // 0.
        mHasShowFlag = flag;
    }

    // 是否显示闪屏
    public static int GetShowSplash() {
        return mHasShowFlag;
    }

    // 设置是否自动登录
    public static void AutoLogin(Boolean flag) {
        // Stored in a private preferences file. commit writes synchronously and its success result
        // is ignored. GetIsAutoLogin returns false until a value has been written.
        SharedPreferences sharePreferences = mInstance.getSharedPreferences("GoogleAutoLogin", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreferences.edit();
        editor.putBoolean("GoogleAutoLoginFlag", flag);
        editor.commit();
    }

    // 是否自动登录
    public static Boolean GetIsAutoLogin() {
        SharedPreferences sharePreferences = mInstance.getSharedPreferences("GoogleAutoLogin", MODE_PRIVATE);
        return sharePreferences.getBoolean("GoogleAutoLoginFlag", false);
    }

    public static String getUserPid() {
        // Returns the id cached from the getPid callback, not mUserPID. It is null before that
        // callback has run.
        return mUserSID;
    }

    public static String GetPlatformVersion() {
        String versionName = "";
        // Any failure, such as the package not being found, is caught and turned into an empty
        // string.
        try {
            String pkName = mInstance.getPackageName();
            versionName = mInstance.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            versionName = "";
        }
        return versionName;
    }

    public static void UmengLevelCross(int levelnum) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Level 1 additionally sends the target event with "1". Every level then reports maxlevel
        // and a LevelCross event with count 1. For example, 5 sends maxlevel "5" and
        // {levelNum:"5"}.
        if (levelnum == 1) {
            RqGame.instance.sendEvent(RqGame.SendEventName.target,"1");
        }
        String levelNum = String.valueOf(levelnum);
        map.put("levelNum", levelNum);
        RqGame.instance.sendEvent(RqGame.SendEventName.maxlevel,levelNum);
        MobclickAgent.onEventValue(mContext, "LevelCross", map, 1);
    }

    public static void UmengInterstitialRecord(int interstitialnum) {
        // Codes 1 to 5 each select one key. Any other code still sends the event, with an empty
        // map.
        HashMap<String, String> map = new HashMap<String, String>();
        if (interstitialnum == 1) {
            map.put("GiftShut", "1");
        } else if (interstitialnum == 2) {
            map.put("AdsGiftShow", "1");
        } else if (interstitialnum == 3) {
            map.put("AdsCompeleteInterstitial", "1");
        } else if (interstitialnum == 4) {
            map.put("GiftShow", "1");
        } else if (interstitialnum == 5) {
            map.put("CompeleteInterstitial", "1");
        }
        MobclickAgent.onEventValue(mInstance, "InterstitialAdsTotal", map, 1);
    }

    //是否有广告
    public static int GetVideoADStatus() { //0-没有视频广告 1-有视频广告
        // The status is recomputed from isAdReady on each call. When no ad is ready, a load is
        // started and 0 is returned, so a later call can return 1. mRewardAd must already have
        // been created by loadVideo.
        sVideoADStatus = 0;
        if (mRewardAd.isAdReady()){
            sVideoADStatus    = 1;
        }
        else{
            mRewardAd.load();
        }
        return sVideoADStatus;
    }
    public static int GetVideoADPlayStatus() //0-未播放 1-播放完成 2-播放失败
    {
        return sVideoADPlayStatus;
    }
    /**
     * 0 means the banner has not yet been added to the content view, and 1 means it has. Set by
     * the banner listener.
     */
    static public int sBannerAdStatus = 0; //0-未添加 1-已添加
    /**
     * Records which screen asked for the video (codes 1 to 12; other codes send an empty map). It
     * resets both statuses to 0 so the game polls a fresh outcome. If no ad is ready, it only
     * starts a load and the play status stays 0.
     */
    public static void PlayVideoAD(int pageId) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (pageId == 1) {
            map.put("ShopFree", "1");
        } else if (pageId == 2) {
            map.put("Relife1", "1");
        } else if (pageId == 3) {
            map.put("LevelChooseFree", "1");
        } else if (pageId == 4) {
            map.put("LevelCompleteFree", "1");
        } else if (pageId == 5) {
            map.put("DoubleCoinFree", "1");
        } else if (pageId == 6) {
            map.put("GetLifeFree", "1");
        } else if (pageId == 7) {
            map.put("LuckyWheelFree", "1");
        } else if (pageId == 8) {
            map.put("ToolBuyFree", "1");
        } else if (pageId == 9) {
            map.put("PlayingGameVideo", "1");
        } else if (pageId == 10) {
            map.put("LifeCoinVideo", "1");
        } else if (pageId == 11) {
            map.put("BeginLevelVideo", "1");
        } else if (pageId == 12) {
            map.put("DailyX3Video", "1");
        }
        MobclickAgent.onEventValue(mInstance, "VideoAdsTotal", map, 1);
        sVideoADStatus = 0;
        sVideoADPlayStatus = 0;

        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardAd.isAdReady())
                {
                    mRewardAd.show(mInstance);
                }
                else
                {
                    mRewardAd.load();
                }
            }
        });
    }

    /**
     * Opens a fixed web page with ACTION_VIEW. Any exception, including a missing browser, is
     * logged and swallowed.
     */
    public static void GoogleToFaceBook() {
        final String facebookUrl = "https://www.facebook.com/SampleGameStudio/";
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(facebookUrl));
            mInstance.startActivity(i);
        } catch (Exception e) {
            Log.e(TAG, "callFaceBook" + "exception" + e.getMessage());
        }
    }

    /**
     * Sends a single key-value pair with the given event id and count, after printing all
     * arguments to standard output.
     */
    public static void umengOnEventValue(String eventId,String paramKey,String paramValue,int value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(paramKey,paramValue);
        System.out.println("===========================");
        System.out.println(eventId);
        System.out.println(paramKey);
        System.out.println(paramValue);
        System.out.println(value);
        System.out.println("===========================");
        MobclickAgent.onEventValue(mInstance, eventId, map,value);
    }

    static public int sOxWallAdShow = 0;
    static public FoxWallView mOxWallView = null;
    /**
     * Always returns 0.
     */
    public static int GetIsOffer() {
        return 0;
    }

    /**
     * Set by ShowOfferAD (1) and GoogleShowOffer (2), read by GoogleGetReward and cleared to 0 by
     * GoogleResetReward, so the game can tell which entry opened the web view.
     */
    static public int sReward = 0; // 0-NULL, 1-ShowOfferAD, 2-GoogleShowOffer
    public static int GoogleGetReward() {
        return sReward;
    }

    public static void GoogleResetReward() {
        sReward = 0;
    }

    public static void PostMsg(final String msg) {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses String.replace with literal markers rather than format. For example, appName "Fruit"
     * gives the subject "Fruit - Play Free!" and a message with the market URI of the package.
     * When no app can handle ACTION_SEND, nothing happens.
     */
    public static void share(Context context, String appName) {
        final String DEFAULT_URL = GOOGLE_MARKET_PREFIX + context.getPackageName();
        final String DEFAULT_TEMPLATE = "%s - Play Free!";
        final String DEFAULT_MSG = "Tap %u to start.";
        final String subject = DEFAULT_TEMPLATE.replace("%s", appName);
        final String msg = DEFAULT_MSG.replace("%u", DEFAULT_URL);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException ignored) {
        }
    }

    public static void GoogleShare() {
        share(mContext, mInstance.getString(R.string.app_name));
    }

    /**
     * A non-null marketPackage restricts the intent to that app. With null, the system picks the
     * handler. A missing handler is silently ignored.
     */
    public static void viewInMarket(final Context context, final String packageName, final String marketPackage) {
        final String url = GOOGLE_MARKET_PREFIX + packageName;
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }
        try {
            context.startActivity(intent);
        } catch (final ActivityNotFoundException ignored) {
        }
    }

    /**
     * A value of 2 selects the second fixed package and counts icon 2. Any other value selects the
     * first package and counts icon 1.
     */
    public static void MoreGameViewInMarket(int i) {
        String url = "";
        if (i == 2) {
            UmengIconCount(2);
            url = GOOGLE_MARKET_PREFIX + "com.numberpk.md";
        } else {
            UmengIconCount(1);
            url = GOOGLE_MARKET_PREFIX + "com.magicbubble.md";
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            mContext.startActivity(intent);
        } catch (final ActivityNotFoundException ignored) {
        }
    }

    /**
     * Icons 1 and 2 each send a separate event named after their key. Other values send nothing.
     */
    public static void UmengIconCount(int icon) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (icon == 1) {
            map.put("BubbleFruit", "1");
            MobclickAgent.onEventValue(mContext, "BubbleFruit", map, 1);
        } else if (icon == 2) {
            map.put("Numberpk", "1");
            MobclickAgent.onEventValue(mContext, "Numberpk", map, 1);
        }
    }

    /**
     * Each type selects one key whose value is the number as a string, sent with count 0. For
     * example, (7, 2) gives {levelFail:"7"}. Unknown types send an empty map.
     */
    public static void UmengLevelCount(int value, int _type) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (_type == 0) {
            map.put("levelNum", ""+ value);
        } else if (_type == 1) {
            map.put("levelCross", ""+ value);
        } else if (_type == 2) {
            map.put("levelFail", ""+ value);
        } else if (_type == 13) {
            map.put("ReliveOver0Video", ""+ value);
        } else if (_type == 14) {
            map.put("BeginLevelVideo", ""+ value);
        } else if (_type == 3) {
            map.put("Tool1Used", ""+ value);
        } else if (_type == 4) {
            map.put("Tool2Used", ""+ value);
        } else if (_type == 5) {
            map.put("Tool3Used", ""+ value);
        } else if (_type == 6) {
            map.put("ReliveOver1", ""+ value);
        } else if (_type == 7) {
            map.put("ReliveOver2", ""+ value);
        } else if (_type == 8) {
            map.put("ReliveOver3", ""+ value);
        } else if (_type == 9) {
            map.put("ReliveOver4", ""+ value);
        } else if (_type == 10) {
            map.put("FirstComeIn", ""+ value);
        } else if (_type == 11) {
            map.put("GiftPress", ""+ value);
        } else if (_type == 12) {
            map.put("BeeCreated", ""+ value);
        }
        MobclickAgent.onEventValue(mContext, "LevelCount", map, 0);
    }

    /**
     * Takes the type first and the value second, the reverse of UmengLevelCount's argument order.
     * For example, (8, 3) gives {LifeBuyLayer:"3"}.
     */
    public static void UmengBuyCount(int _type, int value) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (_type == 0) {
            map.put("LevelChooseLayer", ""+ value);
        } else if (_type == 1) {
            map.put("ReliveOver_Time1", ""+ value);
        } else if (_type == 2) {
            map.put("ReliveOver_Time2", ""+ value);
        } else if (_type == 3) {
            map.put("ReliveOver_Time3", ""+ value);
        } else if (_type == 4) {
            map.put("ReliveOver_Time4", ""+ value);
        } else if (_type == 5) {
            map.put("LevelToolUse1", ""+ value);
        } else if (_type == 6) {
            map.put("LevelToolUse2", ""+ value);
        } else if (_type == 7) {
            map.put("LevelToolUse3", ""+ value);
        } else if (_type == 8) {
            map.put("LifeBuyLayer", ""+ value);
        } else if (_type == 9) {
            map.put("RemoveADSLayer", ""+ value);
        }
        MobclickAgent.onEventValue(mContext, "BuyCount", map, 0);
    }

    /**
     * Always returns 1.
     */
    public static int GetGiftADStatus() {
        return 1;
    }

    public static int GetBillPayBack() {
        return m_iPayback;
    }
    public void InitBillData() {}
    public void InitGooglePlus() {}

    public static void GoogleLike() {
        viewInMarket(mContext, mInstance.getPackageName(), null);
    }

    /**
     * Finishes the activity, which then goes through onDestroy.
     */
    public static void GoogleExitGame() {
        mInstance.finish();
    }

    /**
     * sReward is set before the web view activity starts, so GoogleGetReward reports 1 once the
     * game regains focus.
     */
    public static void ShowOfferAD() {
        sReward = 1;
        Intent intent = new Intent(mInstance, WebViewActivity.class);
        mInstance.startActivity(intent);
    }

    public static void GoogleShowOffer() {
        sReward = 2;
        Intent intent = new Intent(mInstance, WebViewActivity.class);
        mInstance.startActivity(intent);
    }

    /**
     * The argument is ignored. The splash activity is launched only when mHasShowFlag is 1.
     */
    public static void GoogleShowStartBanner(int i) {
        Log.d(TAG, "GoogleShowStartBanner" + "--mHasShowFlag===" + mHasShowFlag);
        if (mHasShowFlag == 1)
        {
            Intent intent = new Intent(mInstance, SplashActivity.class);
            mInstance.startActivity(intent);
        }
        reloadBannerAd();
    }

    /**
     * Only changes visibility. The view stays attached, and the null check covers calls made
     * before initADS has created the banner.
     */
    public static void GoogleShowBanner(int i) {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, "mMoPubView.GoogleShowBanner(View.VISIBLE).");
                if (mBannerAdView != null) {
                    mBannerAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Makes the banner INVISIBLE rather than GONE, so its layout space is kept.
     */
    public static void GoogleRemoveBanner() {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, "mMoPubView.GoogleRemoveBanner(View.VISIBLE).");
                if (mBannerAdView != null) {
                    mBannerAdView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Both arguments are ignored. When no ad is ready, this call only starts a load and shows
     * nothing, so a later call is needed to display.
     */
    public static void GoogleShowInterstitial(int i, int j) {
        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
                    mInterstitialAd.show(mInstance);
                } else {
                    if (mInterstitialAd != null) {
                        sendAdEvent(Event_ad_load_start, TA_INTER, SituationOpen);
                        mInterstitialAd.load();
                    }
                }
            }
        });

    }

    /**
     * Only type 2 does anything. The fallback call posts another runnable, so the regular
     * interstitial is shown after this runnable finishes, and the video placement reloads in the
     * meantime.
     */
    public static void GoogleShowInterstitial2(int i, int Interstitialtype, int j) {
        if (Interstitialtype == 2) {
            mInstance.runOnUiThread(new Runnable() {
                public void run() {
                    if (mInterVideoAd != null && mInterVideoAd.isAdReady()) {
                        mInterVideoAd.show(mInstance);
                    } else {
                        // Fall back to a regular interstitial while the video one reloads
                        GoogleShowInterstitial(0, 0);
                        if (mInterVideoAd != null) {
                            sendAdEvent(Event_ad_load_start, TA_INTERVD, SituationOpen);
                            mInterVideoAd.load();
                        }
                    }
                }
            });
        }
    }

    public static void InitNativeIconAd() {
    }

    public static void loadTouTiaoInteractionAd() {
    }

    public static void loadTouTiaoRewardVideo() {
    }

    public static void loadTouTiaoBanner() {
    }

    public static void InitNativeAd() {
    }

    public static void InitNativeAd2() {
    }

    public static void InitNativeAd3() {
    }

    public static void GoogleShowIcon(int posx, int posy, int type, int _source) {
    }

    public static void GoogleClickIcon() {
    }

    public static void GoogleHideIcon() {
    }

    public static void GoogleShowNative(int posx, int posy, int type, int width) {
    }

    public static void GoogleHideNative() {
    }

    public static void PlayGiftAD() {
    }

    public static int GoogleHasIcon() {
        return 0;
    }

    public static int GoogleHasNative() {
        return 0;
    }

    /**
     * Logs the release string and turns a null into an empty string, so callers always get a
     * non-null value.
     */
    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        Log.i("Statistics", "getOsVersion()="+version);
        if(version==null){
            version = "";
        }
        return version;
    }

    public static void SetNativeId(int _index) {
    }

    public static void GoogleLogin() {
    }

    public static int GoogleLoginStatus() {
        return 0;
    }

    public static void GoogleLogout() {
    }

    public static void GoogleLB() {
    }

    public static void GoogleSetLevel(int _l) {
    }

    public static void GoogleUploadLB(int score, int lvl) {
    }

    public static void GoogleRemoveAd() {
    }

    public static void GoogleShowMoreGame() {
    }

    public static void InitIapData() {
    }

    /**
     * A state of 3 is reset to 0 and the purchase data is re-initialised; any other state becomes
     * -1. The product code then picks one key, for example 8 gives iap_gold_01. Codes outside 1 to
     * 17 send an empty map.
     */
    public static void BillPayButtonCall(int product) {
        if (m_iPayback == 3) {
            m_iPayback = 0;
            InitIapData();
        } else {
            m_iPayback = -1;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        if (product == 1) {
            map.put("iap_package_1", "1");
        } else if (product == 2) {
            map.put("iap_package_2", "1");
        } else if (product == 3) {
            map.put("iap_package_3", "1");
        } else if (product == 4) {
            map.put("iap_package_4", "1");
        } else if (product == 5) {
            map.put("iap_package_5", "1");
        } else if (product == 6) {
            map.put("iap_package_6", "1");
        } else if (product == 7) {
            map.put("iap_life_2h", "1");
        } else if (product == 8) {
            map.put("iap_gold_01", "1");
        } else if (product == 9) {
            map.put("iap_gold_02", "1");
        } else if (product == 10) {
            map.put("iap_gold_03", "1");
        } else if (product == 11) {
            map.put("iap_gold_04", "1");
        } else if (product == 12) {
            map.put("iap_gold_05", "1");
        } else if (product == 13) {
            map.put("iap_gold_06", "1");
        } else if (product == 14) {
            map.put("iap_specialoffer_1", "1");
        } else if (product == 15) {
            map.put("iap_specialoffer_2", "1");
        } else if (product == 16) {
            map.put("iap_specialoffer_3", "1");
        } else if (product == 17) {
            map.put("iap_specialoffer_4", "1");
        }
        MobclickAgent.onEventValue(mInstance, "PayKick", map, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Paired with onPause: the analytics session and RqGame's timer resume here and stop
        // there.
        super.onResume();
        UMGameAgent.onResume(this);
        RqGame.instance.restartRecordTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
        RqGame.instance.stopRecordTime();
    }

    public static void doGetUserInfoByCpClient(String mAuthToken, String qihooUserId) {
    }

    public static void doGetTokenAndSsoid() {
    }

    public static void getVerifiedInfo() {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Reset so that GoogleShowStartBanner opens no splash until SetShowSplash(1) is called
        // again.
        mHasShowFlag = 0;
        Log.d(TAG, "---FruitMania-----onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void getKeyHashes() {
    }

    public static boolean checkPlayServices() {
        return true;
    }

    /**
     * Always true, so initADS always loads every ad placement.
     */
    private boolean hasNecessaryPMSGranted() {
        return true;
    }

    public void connected() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6001 is routed to connected() before the base class sees the result.
        if (6001 == requestCode) connected();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }
}
