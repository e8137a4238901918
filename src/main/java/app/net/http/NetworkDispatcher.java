/*
 * A worker thread that loops over the network queue. BasicNetwork performs each request, the
 * request parses the result, and a cache entry returned by the parse is written under the
 * request's cache key. The response is then posted through ResponseDelivery. VolleyErrors are
 * posted unchanged, while any other exception is logged and wrapped.
 */
package app.net.http;

import app.net.request.BasicNetwork;

import android.util.Log;

import java.util.concurrent.BlockingQueue;

/**
 * Sends requests, parses the responses, stores their cache entries and delivers the results.
 * To stop it, set quit and interrupt the thread.
 */
public class NetworkDispatcher extends Thread {
    public final BlockingQueue<Request<?>> queue;
    public final BasicNetwork network;
    public final Cache cache;
    public final ResponseDelivery delivery;
    public volatile boolean quit = false;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, BasicNetwork network, Cache cache,
            ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            Request<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            try {
                NetworkResponse networkResponse = network.performRequest(request);
                Response<?> response = request.parseNetworkResponse(networkResponse);
                // If the parse returns a null entry, the cache is left as it was, including any
                // stale entry already stored for that key.
                if (response.cacheEntry != null) {
                    cache.put(request.getCacheKey(), response.cacheEntry);
                }
                delivery.postResponse(request, response);
            } catch (VolleyError e) {
                // Errors from performRequest, such as status 400 and above or I/O failures, reach
                // the request's error listener without being wrapped again.
                delivery.postError(request, e);
            } catch (Exception e) {
                Log.e(VolleyLog.TAG, VolleyLog.formatMessage("Unhandled exception %s", e.toString()), e);
                delivery.postError(request, new VolleyError(e));
            }
        }
    }
}
