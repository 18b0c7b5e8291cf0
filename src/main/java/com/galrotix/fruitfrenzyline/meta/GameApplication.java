/*
 * Builds the shared analytics wrapper and starts the TuiA plug-in once per process, in onCreate,
 * so both exist before any activity reads TAEvent or asks for a TuiA ad.
 */
package com.galrotix.fruitfrenzyline.meta;

import android.app.Application;

import com.taldalor.rqtuia.RqTuiA;

/**
 * Makes the TA event wrapper the activity reads, and starts the TuiA plug-in before any ad loads.
 */
public class GameApplication extends Application {
    // Placeholders: replace with the app's own TuiA key and secret.
    public static final String TUIA_APP_KEY = "your-tuia-app-key";
    public static final String TUIA_APP_SECRET = "your-tuia-app-secret";

    /**
     * Null until onCreate runs; LaunchTest checks that the game activity holds this same instance.
     */
    public static TAEventActivity TAEvent = null;

    @Override
    public void onCreate() {
        super.onCreate();
        TAEvent = new TAEventActivity(this);
        RqTuiA.instance.initTuiA(this, TUIA_APP_KEY, TUIA_APP_SECRET);
    }
}
