// Stand-in for the Tencent GDT ad SDK's native express ad view: the real SDK is not part of this build.
// An empty View sized from the ADSize; render() reports success later on the main looper.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeExpressADView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setLayoutParams(new ViewGroup.LayoutParams(toPixels(adSize.width), toPixels(adSize.height)));
    }

    private int toPixels(int dp) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT already.
        return dp > 0 ? Math.round(dp * getResources().getDisplayMetrics().density) : dp;
    }

    public void render() {
        handler.post(() -> listener.onRenderSuccess(this));
    }

    /** Drops a render result not yet delivered. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
