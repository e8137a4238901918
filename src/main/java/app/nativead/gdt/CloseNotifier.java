/*
 * Posted by NativeAdDispatcher to forward a close; a delegate that is null when this runs drops
 * the event.
 */
package app.nativead.gdt;

public class CloseNotifier implements Runnable {

    public final NativeAdDispatcher owner;

    public CloseNotifier(NativeAdDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.delegate != null) {
            owner.delegate.onNativeAdClosed();
        }
    }
}
