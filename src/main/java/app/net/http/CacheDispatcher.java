/*
 * A worker thread that takes requests from the cache queue one at a time and looks up each
 * request's cache key. A usable entry is parsed as if it were a fresh response and posted through
 * ResponseDelivery. Any other request is handed to the network queue with its entry attached.
 * Exceptions from the lookup or the parse are logged and posted as a VolleyError, and the loop
 * goes on.
 */
package app.net.http;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;

/**
 * Serves requests whose cached entry is neither expired nor due for refresh. All others go to the
 * network queue, carrying their stale entry for a conditional request.
 */
public class CacheDispatcher extends Thread {
    public final BlockingQueue<Request<?>> cacheQueue;
    public final BlockingQueue<Request<?>> networkQueue;
    public final Cache cache;
    public final ResponseDelivery delivery;
    /**
     * Volatile so that the worker thread sees the write from quit() once its blocked take() is
     * interrupted.
     */
    public volatile boolean quit = false;

    public CacheDispatcher(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue,
            Cache cache, ResponseDelivery delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    public void quit() {
        // The flag is set before the interrupt, so the take() that throws sees it and run returns.
        // An interrupt without the flag is ignored and the thread waits again.
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            try {
                Cache.Entry entry = cache.get(request.getCacheKey());
                if (entry == null || entry.isExpired() || entry.refreshNeeded()) {
                    // The entry is null on a plain miss, so BasicNetwork then sends no conditional
                    // headers.
                    request.cacheEntry = entry;
                    networkQueue.add(request);
                    continue;
                }
                // The cached body is rebuilt as status 200 with notModified false, so
                // parseNetworkResponse handles a cache hit like any normal response.
                Response<?> response = request.parseNetworkResponse(
                        new NetworkResponse(HttpURLConnection.HTTP_OK, entry.data, entry.responseHeaders, false));
                delivery.postResponse(request, response);
            } catch (Exception e) {
                Log.e(VolleyLog.TAG, VolleyLog.formatMessage("Unhandled exception %s", e.toString()), e);
                delivery.postError(request, new VolleyError(e));
            }
        }
    }
}
