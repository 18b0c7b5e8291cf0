/*
 * Public entry point of the ad plugin. Each method forwards to the shared AdConfig and catches any
 * Exception, logging it through RqGameInside instead of passing it to the caller. initTuiA sets
 * the keys and initTuiAAd sets the activity; the ad managers read both when a load starts, so both
 * are called before showing an ad.
 */
package com.taldalor.rqtuia;

import android.app.Activity;
import android.app.Application;

import com.taldalor.rqgame.RqGameInside;
import com.taldalor.rqtuia.Data.AdConfig;
import com.taldalor.rqtuia.Data.RqTuiAAdListener;

/**
 * tuia广告插件的对外接口
 * */
public class RqTuiA {
    /**
     * Tag used for every log line written by this class.
     */
    public static final String TAG = "RqTuiA";
    public static RqTuiA instance = new RqTuiA();

    /**
     * tuia的初始化
     * @param application application
     * @param appKey appKey
     * @param appSecret appSecret
     * */
    public void initTuiA(Application application,String appKey,String appSecret){
        // Throwables that are not Exception subclasses are not caught and still reach the caller.
        try{
            AdConfig.instance.init(application,appKey,appSecret);
        }catch (Exception e){
            RqGameInside.log(RqGameInside.LogType.error,TAG, e.toString());
        }
    }
    /**
     * 初始化广告，可随时设置
     * @param floatAdid 浮窗广告id，为0时不修改
     * @param nativeAdid 插屏广告id，为null时不修改
     * */
    public void initTuiAAd(Activity activity,int floatAdid,String nativeAdid){
        try{
            // AdConfig only logs a null activity and does not throw, so this catch does not see
            // that case.
            AdConfig.instance.configure(activity,floatAdid,nativeAdid);
        }catch (Exception e){
            RqGameInside.log(RqGameInside.LogType.error,TAG, e.toString());
        }
    }
    /**
     * 设置插屏广告监听器，可随时设置
     * */
    public void setNativeInterAdListener(RqTuiAAdListener.NativeInterAdListener listener){
        try{
            AdConfig.instance.setNativeInterListener(listener);
        }catch (Exception e){
            RqGameInside.log(RqGameInside.LogType.error,TAG, e.toString());
        }
    }
    /**
     * 展示插屏广告，调用这个函数就会进行插屏广告的加载和展示
     * */
    public void nativeInter(){
        try{
            // Repeated calls while an interstitial is active are ignored by NativeInterAdManager.
            AdConfig.instance.showNativeInter();
        }catch (Exception e){
            RqGameInside.log(RqGameInside.LogType.error,TAG, e.toString());
        }
    }
    /**
     * 设置浮窗广告监听器，可随时设置
     * */
    public void setFloatAdListener(RqTuiAAdListener.FloatAdListener listener){
        try{
            AdConfig.instance.setFloatListener(listener);
        }catch (Exception e){
            RqGameInside.log(RqGameInside.LogType.error,TAG, e.toString());
        }
    }
    /**
     * 设置浮窗广告的位置，可随时设置
     * */
    public void setFloatAdPos(String x,String y,String width,String height){
        try{
            AdConfig.instance.setFloatPosition(x,y,width,height);
        }catch (Exception e){
            RqGameInside.log(RqGameInside.LogType.error,TAG, e.toString());
        }
    }
    /**
     * 展示或销毁浮窗广告
     * @param display true表示加载浮窗广告，false表示销毁浮窗广告
     * */
    public void floatAd(boolean display){
        try{
            // Passing false destroys the floating ad; there is no matching call for the
            // interstitial.
            AdConfig.instance.showFloatAd(display);
        }catch (Exception e){
            RqGameInside.log(RqGameInside.LogType.error,TAG, e.toString());
        }
    }
}
