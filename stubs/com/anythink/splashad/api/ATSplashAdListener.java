// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: splash callbacks.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded();

    void onNoAdError(AdError adError);

    void onAdShow(ATAdInfo entity);

    void onAdDismiss(ATAdInfo entity);
}
