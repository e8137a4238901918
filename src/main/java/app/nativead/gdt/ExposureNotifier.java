/*
 * Posted by NativeAdDispatcher to forward an exposure; a delegate that is null when this runs
 * drops the event.
 */
package app.nativead.gdt;

public class ExposureNotifier implements Runnable {

    public final NativeAdDispatcher owner;

    public ExposureNotifier(NativeAdDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        if (owner.delegate != null) {
            owner.delegate.onNativeAdExposure();
        }
    }
}
