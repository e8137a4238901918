/*
 * Posted by NativeAdDispatcher to forward the loaded ad view captured at post time; a delegate
 * that is null when this runs drops it.
 */
package app.nativead.gdt;

import android.view.View;

public class LoadedNotifier implements Runnable {

    public final NativeAdDispatcher owner;
    public final View view;

    public LoadedNotifier(NativeAdDispatcher owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if (owner.delegate != null) {
            owner.delegate.onNativeAdLoaded(view);
        }
    }
}
