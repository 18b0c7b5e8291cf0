// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which is not in this repo.
// It only puts the game view on screen; the engine itself (renderer, native game) is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    public void setEnableVirtualButton(boolean value) {
        // The engine hides the navigation bar with this; there is no engine here.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
