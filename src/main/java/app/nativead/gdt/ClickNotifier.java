/*
 * Posted by NativeAdDispatcher to forward a click; a delegate that is null when this runs drops
 * the event.
 */
package app.nativead.gdt;

public class ClickNotifier implements Runnable {

    public final NativeAdDispatcher owner;

    public ClickNotifier(NativeAdDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.delegate != null) {
            owner.delegate.onNativeAdClicked();
        }
    }
}
