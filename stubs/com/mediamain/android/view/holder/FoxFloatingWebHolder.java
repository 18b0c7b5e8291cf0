// Stand-in for the TuiA ad SDK (com.mediamain.android), which no registry here serves: the floating ad.
// A load answers on the main looper: without app key and secret it fails, else a plain orange
// view goes on the host activity at the given position and size (0 means 150 px) and the load
// succeeds. The listener is kept so that a test can play the user's close click.
package com.mediamain.android.view.holder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mediamain.android.view.bean.MessageData;

public class FoxFloatingWebHolder {
    public interface FloatingWebAdLoadListener {
        void onAdActivityClose(String s);

        void onAdClick();

        void onAdMessage(MessageData messageData);

        void onCloseClick();

        void onLoadFailed(int i, String s);

        void onLoadSuccess();
    }

    public FloatingWebAdLoadListener listener;
    public View view;
    private Activity host;
    private String appKey, appSecret;
    private boolean destroyed;

    public void setFloatingHost(Activity activity) {
        host = activity;
    }

    public void setConfigInfo(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * slotId and userId are ignored here; the real holder requests the ad for that slot and user.
     */
    public void loadFloatingWebAd(int slotId, String userId, String x, String y, String width, String height,
                                  FloatingWebAdLoadListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (appKey == null || appSecret == null) {
                listener.onLoadFailed(1, "no app key or secret");
                return;
            }
            view = new View(host);
            view.setBackgroundColor(Color.rgb(255, 140, 0));
            view.setOnClickListener(v -> listener.onAdClick());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height));
            params.leftMargin = Integer.parseInt(x);
            params.topMargin = Integer.parseInt(y);
            host.addContentView(view, params);
            listener.onLoadSuccess();
        });
    }

    private static int size(String value) {
        int size = Integer.parseInt(value);
        return size > 0 ? size : 150;
    }

    public void destroy() {
        destroyed = true;
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
