// Stand-in for the maker's game-service SDK (com.taldalor.rqgame), which is not in this repo: its log goes to android.util.Log.
package com.taldalor.rqgame;

import android.util.Log;

public class RqGameInside {
    public enum LogType { info, error }

    public static void log(LogType type, String tag, String msg) {
        if (type == LogType.error) Log.e(tag, msg);
        else Log.i(tag, msg);
    }
}
