// Stand-in for the TuiA ad SDK (com.mediamain.android), which no registry here serves: its start.
package com.mediamain.android.view.base;

import android.app.Application;

public class FoxSDK {
    public static String appKey, appSecret;

    public static void init(Application application, String appKey, String appSecret) {
        FoxSDK.appKey = appKey;
        FoxSDK.appSecret = appSecret;
    }
}
