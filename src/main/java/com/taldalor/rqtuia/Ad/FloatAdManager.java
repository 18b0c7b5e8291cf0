/*
 * Manages one floating web ad. show() loads a holder only while no earlier one is active, and
 * loadFloatAd() configures that holder from the shared AdConfig and the stored position. Each SDK
 * event is forwarded to AdConfig's float listener, if one is set, and then logged. The loaded flag
 * is shared state between show(), the close and failure callbacks, and destroy().
 */
package com.taldalor.rqtuia.Ad;

import com.mediamain.android.view.bean.MessageData;
import com.mediamain.android.view.holder.FoxFloatingWebHolder;
import com.mediamain.android.view.holder.FoxNativeAdHelper;
import com.taldalor.rqgame.RqGameInside;
import com.taldalor.rqtuia.Data.AdConfig;

/**
 * loaded guards show() so only one floating holder is loaded until close, failure or destroy
 * clears it.
 */
public class FloatAdManager {//浮窗广告管理类
    public static FloatAdManager instance = new FloatAdManager();
    /**
     * Position and size are kept as strings and passed unchanged to loadFloatingWebAd. They are
     * read only when a load starts, so changing them does not move an ad already on screen.
     */
    public String posX="0",posY="20",posWidth="0",posHeight="0";
    public boolean loaded = false;
    public void show(){
        // The flag is set before loading, so a second show() during the load, or while the ad is
        // up, does nothing.
        if(!loaded){
            loaded = true;
            loadFloatAd();
        }
    }
    public void setPosition(String x,String y,String width,String height){
        this.posX = x;
        this.posY = y;
        this.posWidth = width;
        this.posHeight = height;
    }
    public FoxFloatingWebHolder floatHolder;
    /**
     * Replaces floatHolder with a fresh holder on each call. The host activity, keys and ad id are
     * read from AdConfig here, so they must be set before show().
     */
    public final void loadFloatAd(){
        floatHolder = FoxNativeAdHelper.getFoxFloatingWebHolder();
        // Closing destroys this one, even when the listener has already started the next.
        final FoxFloatingWebHolder holder = floatHolder;
        floatHolder.setFloatingHost(AdConfig.instance.activity);
        floatHolder.setConfigInfo(AdConfig.instance.appKey,AdConfig.instance.appSecret);
        floatHolder.loadFloatingWebAd(AdConfig.instance.floatAdId, "", posX, posY, posWidth, posHeight, new FoxFloatingWebHolder.FloatingWebAdLoadListener() {
            @Override
            public void onAdActivityClose(String s) {
                // The listener is looked up on each event, so a listener set after loading still
                // receives later events. A page close leaves loaded true.
                if(AdConfig.instance.floatListener != null)
                    AdConfig.instance.floatListener.onAdActivityClose(s);
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","Float: onAdActivityClose, s:"+s);
            }

            @Override
            public void onAdClick() {
                if(AdConfig.instance.floatListener != null)
                    AdConfig.instance.floatListener.onAdClick();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","Float: onAdClick");
            }

            @Override
            public void onAdMessage(MessageData messageData) {
                if(AdConfig.instance.floatListener != null)
                    AdConfig.instance.floatListener.onAdMessage(messageData);
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","Float: onAdMessage, messageData:"+messageData);
            }

            @Override
            public void onCloseClick() {
                // Cleared before the listener runs and the holder is destroyed, so the next show()
                // can load a new holder.
                loaded = false;
                if(AdConfig.instance.floatListener != null)
                    AdConfig.instance.floatListener.onCloseClick();
                holder.destroy();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","Float: onCloseClick");
            }

            @Override
            public void onLoadFailed(int i, String s) {
                // A failed load is treated like a close, so show() can retry.
                loaded = false;
                if(AdConfig.instance.floatListener != null)
                    AdConfig.instance.floatListener.onLoadFailed(i,s);
                RqGameInside.log(RqGameInside.LogType.error,"RqTuiA","Float: onLoadFailed, i:"+i+" ,s:"+s);
            }

            @Override
            public void onLoadSuccess() {
                if(AdConfig.instance.floatListener != null)
                    AdConfig.instance.floatListener.onLoadSuccess();
                RqGameInside.log(RqGameInside.LogType.info,"RqTuiA","Float: onLoadSuccess");
            }
        });
    }

    /**
     * Destroys the current holder but keeps the reference, and allows show() again afterward.
     */
    public void destroy() {
        loaded = false;
        if(floatHolder != null)
            floatHolder.destroy();
    }
}
