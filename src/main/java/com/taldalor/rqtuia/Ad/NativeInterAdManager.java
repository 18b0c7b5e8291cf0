/*
 * Loads and shows one interstitial ad at a time. show() sets the loaded flag and starts
 * loadNativeInter(), which builds an Ad from AdConfig's app key and interstitial id, registers a
 * callback through init(), then calls loadAd(). Every callback event is forwarded to AdConfig's
 * interstitial listener when one is set, and then logged. Only close and load failure clear the
 * flag, which lets another show() start a new ad.
 */
package com.taldalor.rqtuia.Ad;

import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.AdCallBack;
import com.taldalor.rqgame.RqGameInside;
import com.taldalor.rqtuia.Data.AdConfig;

public class NativeInterAdManager {//插屏广告管理类
    public static NativeInterAdManager instance = new NativeInterAdManager();
    public boolean loaded = false;//是否正在加载，表示是否没有销毁
    public void show(){
        // While the flag is set, further calls are ignored, so repeated requests never stack ads.
        if(!loaded){
            loaded = true;
            loadNativeInter();
        }
    }
    public Ad nativeAd;
    public final void loadNativeInter(){
        // Without an id no Ad is created, and the flag is reset here because show() had already
        // set it.
        if(AdConfig.instance.nativeAdId == null){
            RqGameInside.log(RqGameInside.LogType.error,"RqTuiA","NativeInter: \u7f3a\u5c11\u539f\u751f\u63d2\u5c4f\u5e7f\u544aid");
            loaded = false;//没有加载，允许之后重试
            return;
        }
        // A new Ad replaces nativeAd on each load, built from the app key only; appSecret is not
        // passed.
        nativeAd = new Ad(AdConfig.instance.appKey, AdConfig.instance.nativeAdId);
        // Closing destroys this one, even when the listener has already started the next.
        final Ad ad = nativeAd;
        // Uses the activity stored by AdConfig.configure(). The callback given here receives every
        // event of this ad.
        nativeAd.init(AdConfig.instance.activity, null, 2, new AdCallBack() {
            @Override
            public void onActivityClose() {
                // Cleared before the listener runs, so a listener that calls show() from
                // onActivityClose starts a fresh ad.
                loaded = false;
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onActivityClose();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","NativeInter: onActivityClose");
                ad.destroy();
            }

            // Show, prize and reward events only notify and log; they do not touch the flag.
            @Override
            public void onActivityShow() {
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onActivityShow();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","NativeInter: onActivityShow");
            }

            @Override
            public void onFailedToReceiveAd(int i, String s) {
                loaded = false;//加载失败也视为是已经销毁
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onFailedToReceiveAd(i,s);
                RqGameInside.log(RqGameInside.LogType.error,"RqTuiA","NativeInter: onFailedToReceiveAd, i:"+i+" ,s:"+s);
            }

            @Override
            public void onPrizeClose() {
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onPrizeClose();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","NativeInter: onPrizeClose");
            }

            @Override
            public void onPrizeShow() {
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onPrizeShow();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","NativeInter: onPrizeShow");
            }

            @Override
            public void onReceiveAd() {
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onReceiveAd();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","NativeInter: onReceiveAd");
            }

            @Override
            public void onRewardClose() {
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onRewardClose();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","NativeInter: onRewardClose");
            }

            @Override
            public void onRewardShow() {
                if(AdConfig.instance.nativeInterListener != null)
                    AdConfig.instance.nativeInterListener.onRewardShow();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","NativeInter: onRewardShow");
            }
        });
        // The load starts only after init() has attached the callback.
        nativeAd.loadAd(AdConfig.instance.activity, false);
    }
}
