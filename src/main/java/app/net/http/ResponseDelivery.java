/*
 * Moves results from the dispatcher threads to the main thread. Each post wraps the request and
 * either its response or its error in a DeliveryRunnable and queues it on a Handler bound to the
 * main looper.
 */
package app.net.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts results and errors to the main looper, in the order they are posted.
 */
public class ResponseDelivery {
    /**
     * The handler is created with the main looper, so the runnables run on the main thread
     * whichever dispatcher thread posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void postResponse(Request<?> request, Response<?> response) {
        handler.post(new DeliveryRunnable(request, response, null));
    }

    public void postError(Request<?> request, VolleyError error) {
        handler.post(new DeliveryRunnable(request, null, error));
    }

    public static class DeliveryRunnable implements Runnable {
        public final Request request;
        public final Response response;
        public final VolleyError error;

        public DeliveryRunnable(Request request, Response response, VolleyError error) {
            this.request = request;
            this.response = response;
            this.error = error;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            // postResponse passes a null error, so this branch hands response.result to the
            // request. postError leaves response null and takes the other branch.
            if (error == null) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(error);
            }
        }
    }
}
