/*
 * Holds the ad settings, SDK keys and listeners that both ad managers read at load and event time,
 * and routes show requests to those managers.
 */
package com.taldalor.rqtuia.Data;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.mediamain.android.view.base.FoxSDK;
import com.taldalor.rqgame.RqGameInside;
import com.taldalor.rqtuia.Ad.FloatAdManager;
import com.taldalor.rqtuia.Ad.NativeInterAdManager;

public class AdConfig {
    public static AdConfig instance = new AdConfig();
    public Activity activity;
    public String appKey,appSecret;
    public String nativeAdId;
    public int floatAdId = 0;
    public RqTuiAAdListener.NativeInterAdListener nativeInterListener = null;
    public RqTuiAAdListener.FloatAdListener floatListener = null;
    /**
     * Stores the keys for later ad creation and floating-ad setup, then starts the SDK with the
     * same values.
     */
    public void init(Application application,String appKey,String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        FoxSDK.init(application,appKey,appSecret);
        Log.e("Rq\u6d4b\u8bd5","init, appKey:"+appKey);
    }
    public void configure(Activity activity,int floatAdId,String nativeAdId){
        // A null activity is rejected as a whole, so neither ad id is updated either.
        if(activity == null){
            RqGameInside.log(RqGameInside.LogType.error,"RqTuiA"," initTuiAAd\u7684activity\u4e0d\u80fd\u4e3anull");
            return;
        }
        this.activity = activity;
        // Zero and null mean "keep the current value", so the two ids can be changed one at a
        // time.
        if(floatAdId != 0)
            this.floatAdId = floatAdId;
        if(nativeAdId != null)
            this.nativeAdId = nativeAdId;
    }

    /**
     * Listeners are read on every event, so replacing one redirects events from an ad that is
     * already loading.
     */
    public void setNativeInterListener(RqTuiAAdListener.NativeInterAdListener listener) {
        this.nativeInterListener = listener;
    }

    public void showNativeInter() {
        NativeInterAdManager.instance.show();
    }

    public void setFloatListener(RqTuiAAdListener.FloatAdListener listener) {
        this.floatListener = listener;
    }

    public void setFloatPosition(String x, String y, String width, String height) {
        FloatAdManager.instance.setPosition(x,y,width,height);
    }

    /**
     * Only the floating ad can be removed from here; false destroys it and allows show() again.
     */
    public void showFloatAd(boolean display) {
        if(display)
            FloatAdManager.instance.show();
        else
            FloatAdManager.instance.destroy();//只有浮窗广告才有销毁
    }
}
