// Stand-in for the ByteDance (TouTiao) ad SDK's loaded express (interaction) ad: the real SDK is not part of this build.
// Its view is a plain View. Render and show callbacks arrive later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** A plain (non-download) ad; 4 would be a download ad. */
    private static final int INTERACTION_TYPE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final float width;
    private final float height;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, float width, float height) {
        view = new View(context);
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        handler.post(() -> deliver(false));
    }

    public void showInteractionExpressAd(Activity activity) {
        handler.post(() -> deliver(true));
    }

    /** Drops the listeners and any callback not yet delivered. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        downloadListener = null;
    }

    private void deliver(boolean show) {
        AdInteractionListener listener = this.listener;
        if (listener == null) {
            return;
        }
        if (show) {
            listener.onAdShow(view, INTERACTION_TYPE);
            listener.onAdDismiss();
        } else {
            listener.onRenderSuccess(view, width, height);
        }
    }
}
