/*
 * Posted by NativeAdDispatcher to forward an error message captured at post time; a delegate that
 * is null when this runs drops the event.
 */
package app.nativead.gdt;

public class ErrorNotifier implements Runnable {
    public final NativeAdDispatcher owner;
    public final String message;

    public ErrorNotifier(NativeAdDispatcher owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (owner.delegate != null) {
            owner.delegate.onNativeAdError(message);
        }
    }
}
