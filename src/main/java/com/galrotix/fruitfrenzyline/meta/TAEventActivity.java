/*
 * Wraps one ThinkingAnalyticsSDK instance. Constructing the class sets the static mInstance, and
 * every other method, static or not, goes through that field, so none of them may run before a
 * construction. setVersionCode only stores the string and setSuperProperties sends it, so call
 * them in that order. JSON errors are logged and dropped, never thrown to the caller.
 */
package com.galrotix.fruitfrenzyline.meta;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * Wrapper over the TA (ThinkingAnalytics) SDK for the activity's events. setVersionCode and
 * setSuperProperties are static because the activity calls them on the class.
 */
public class TAEventActivity {
    private static final String TAG = "TAEventActivity";
    // Placeholders: replace with the app's own TA app id and receiver URL.
    public static final String TA_APP_ID = "your-ta-app-id";
    public static final String TA_SERVER_URL = "https://your-ta-receiver.example";

    /**
     * Replaced on each construction; the tests read the events recorded on it.
     */
    public static ThinkingAnalyticsSDK mInstance = null;
    /**
     * Until setVersionCode runs, setSuperProperties sends this initial value as the version.
     */
    private static String mVersionCode = "";

    public TAEventActivity(Context context) {
        mInstance = ThinkingAnalyticsSDK.sharedInstance(context, TA_APP_ID, TA_SERVER_URL);
    }

    public static void setVersionCode(String versionCode) {
        mVersionCode = versionCode;
    }

    public static void setSuperProperties() {
        try {
            // Super properties ride along on every later tracked event, which is why
            // GameServicesTest sees version first in an ad_click's properties.
            mInstance.setSuperProperties(new JSONObject().put("version", mVersionCode));
        } catch (JSONException e) {
            Log.e(TAG, "setSuperProperties: " + e);
        }
    }

    public void setUserId(String userId) {
        mInstance.identify(userId);
    }

    public void setLoginId(String loginId) {
        mInstance.login(loginId);
    }

    // json is {"eventName":..., then the event's properties}.
    public void sendAdEvent(String json) {
        try {
            JSONObject properties = new JSONObject(json);
            // remove returns the event name and takes it out of the object, so the tracked
            // properties hold only the other keys; with no eventName key the name passed is null.
            mInstance.track((String) properties.remove("eventName"), properties);
        } catch (JSONException e) {
            Log.e(TAG, "sendAdEvent: " + e);
        }
    }

    public void sendLevelEvent(String info) {
        try {
            // The whole info string goes, unparsed, into one property named info.
            mInstance.track("level_result", new JSONObject().put("info", info));
        } catch (JSONException e) {
            Log.e(TAG, "sendLevelEvent: " + e);
        }
    }
}
