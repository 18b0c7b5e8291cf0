// Stand-in for the Umeng analytics SDK (com.umeng.analytics), an online service not reached here: it records each call for a test to read.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {
    public static final List<String> calls = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        calls.add("setDebugMode " + debug);
    }

    public static void init(Context context) {
        calls.add("init");
    }

    public static void onResume(Context context) {
        calls.add("onResume");
    }

    public static void onPause(Context context) {
        calls.add("onPause");
    }
}
