// Stand-in for the Umeng analytics SDK (com.umeng.analytics), an online service not reached here: it records each event as "id map value" for a test to read.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        events.add(eventId + " " + map + " " + value);
    }
}
