// Stand-in for the TuiA ad SDK (com.mediamain.android), which no registry here serves: the offer wall, a plain view.
package com.mediamain.android.view;

import android.content.Context;
import android.widget.FrameLayout;

public class FoxWallView extends FrameLayout {
    public FoxWallView(Context context) {
        super(context);
    }
}
