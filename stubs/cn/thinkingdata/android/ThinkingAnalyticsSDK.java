// Stand-in for the ThinkingAnalytics SDK (cn.thinkingdata.android), an online service not reached
// here: it builds each tracked event with its ids and the super properties and keeps it in events,
// sending nothing.
package cn.thinkingdata.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThinkingAnalyticsSDK {
    private static ThinkingAnalyticsSDK shared;
    public final List<JSONObject> events = new ArrayList<>();
    private String distinctId, accountId;
    private JSONObject superProperties = new JSONObject();

    /**
     * Context, appId and serverUrl are ignored: every call returns the one shared instance, while
     * the real SDK uses the app id and server URL to route events.
     */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (shared == null) shared = new ThinkingAnalyticsSDK();
        return shared;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void setSuperProperties(JSONObject superProperties) {
        this.superProperties = superProperties;
    }

    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject all = new JSONObject(superProperties.toString());
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                all.put(key, properties.get(key));
            }
            events.add(new JSONObject().put("#event_name", eventName).put("#distinct_id", distinctId)
                    .put("#account_id", accountId).put("properties", all));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
