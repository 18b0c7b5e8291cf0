// Stand-in for the TuiA ad SDK (com.mediamain.android), which no registry here serves: native ad callbacks.
package com.mediamain.android.nativead;

public interface AdCallBack {
    void onActivityClose();

    void onActivityShow();

    void onFailedToReceiveAd(int i, String s);

    void onPrizeClose();

    void onPrizeShow();

    void onReceiveAd();

    void onRewardClose();

    void onRewardShow();
}
