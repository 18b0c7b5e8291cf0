/*
 * Declares the two callback interfaces the host app implements to receive floating-ad and
 * interstitial-ad events.
 */
package com.taldalor.rqtuia.Data;

import com.mediamain.android.view.bean.MessageData;

public class RqTuiAAdListener {
    /**
     * FloatAdManager forwards each SDK event to this interface with the same arguments.
     */
    public interface FloatAdListener{//浮窗广告回调

        // 相关信息回调
        void onAdMessage(MessageData messageData);

        // 广告加载失败
        void onLoadFailed(int code, String erroStr);

        // 广告加载成功
        void onLoadSuccess();

        // 点击
        void onAdClick();

        /**
         * 关闭事件，点击关闭按钮时触发此回调
         */
        void onCloseClick();

        /**
         * 广告页面关闭
         */
        void onAdActivityClose(String message);

    }
    /**
     * NativeInterAdManager calls these only while AdConfig holds a non-null listener.
     */
    public interface NativeInterAdListener{//插屏广告回调

        void onReceiveAd();//加载成功

        void onFailedToReceiveAd(int code, String errStr);//加载失败

        void onActivityShow();//展示广告

        void onActivityClose();//关闭广告

        void onPrizeShow();//含奖励广告奖励的展示

        void onPrizeClose();//含奖励广告奖励的关闭

        void onRewardShow();//含奖励广告奖励展示

        void onRewardClose();//含奖励广告奖励关闭
    }

}
