/*
 * Lifecycle alone drives the wall: creation publishes the view and sets the open flag, and
 * destruction undoes both, so other code can read the statics to learn whether the wall is up.
 */
package com.galrotix.fruitfrenzyline.meta;

import android.app.Activity;
import android.os.Bundle;

import com.mediamain.android.view.FoxWallView;

/**
 * The offer wall: shows the TuiA wall view, kept in FruitMania_NewSdk.mOxWallView, and keeps
 * sOxWallAdShow at 1 while it is open.
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FruitMania_NewSdk.mOxWallView = new FoxWallView(this);
        setContentView(FruitMania_NewSdk.mOxWallView);
        FruitMania_NewSdk.sOxWallAdShow = 1;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the flag is 0 and the static no longer holds the view
        // once destruction completes.
        FruitMania_NewSdk.sOxWallAdShow = 0;
        FruitMania_NewSdk.mOxWallView = null;
        super.onDestroy();
    }
}
