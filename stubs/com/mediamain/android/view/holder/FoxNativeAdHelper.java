// Stand-in for the TuiA ad SDK (com.mediamain.android), which no registry here serves: where the floating ad comes from.
package com.mediamain.android.view.holder;

public class FoxNativeAdHelper {
    public static FoxFloatingWebHolder getFoxFloatingWebHolder() {
        return new FoxFloatingWebHolder();
    }
}
