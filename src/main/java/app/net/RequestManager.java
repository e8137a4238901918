/*
 * Builds and runs the request queue and feeds string requests into it. start puts a disk cache
 * under the app cache directory and an HTTP network into a new queue. It then launches one cache
 * dispatcher thread plus one network dispatcher for each slot of the queue's dispatchers array,
 * and only then publishes the queue. addRequest wraps a callback's two listeners into a
 * StringRequest, and calls made before start are dropped. One shared instance is reached through
 * SingletonHolder.
 */
package app.net;

import app.net.http.CacheDispatcher;
import app.net.http.NetworkDispatcher;
import app.net.http.RequestQueue;
import app.net.request.BasicNetwork;
import app.net.request.DiskBasedCache;
import app.net.request.HurlStack;
import app.net.request2.StringRequest;

import android.content.Context;

import java.io.File;

public class RequestManager {

    public RequestQueue requestQueue;

    public void start(Context context) {
        Context applicationContext = context.getApplicationContext();
        final BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
        final File cacheDir = new File(applicationContext.getCacheDir(), "volley");
        final DiskBasedCache cache = new DiskBasedCache(cacheDir);
        final RequestQueue queue = new RequestQueue(cache, basicNetwork);
        // stop any dispatchers that are already running
        CacheDispatcher oldCacheDispatcher = queue.cacheDispatcher;
        if (oldCacheDispatcher != null) {
            oldCacheDispatcher.quit();
        }
        for (NetworkDispatcher oldDispatcher : queue.dispatchers) {
            if (oldDispatcher != null) {
                oldDispatcher.quit = true;
                oldDispatcher.interrupt();
            }
        }
        //start the queue
        queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
        queue.cacheDispatcher.start();
        // The array length set by RequestQueue decides how many network threads run; each one
        // shares the network queue, cache and delivery with the cache dispatcher.
        for (int i = 0; i < queue.dispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        // Assigned last, so on the starting thread addRequest sees a queue only after its
        // dispatchers are started.
        requestQueue = queue;
    }

    public void addRequest(String url,ResponseCallback<String> callback){
        StringRequest request = new StringRequest(url, callback.successListener, callback.failureListener);
        // Without a prior start the request is silently discarded and neither listener fires.
        if (requestQueue!=null) {
            requestQueue.add(request);
        }
    }

    /**
     * The config argument is ignored, which is why SingletonHolder can pass null.
     */
    public RequestManager(EmptyConfig config) {
    }

    /**
     * The JVM initializes this holder class, and so creates INSTANCE, only on its first use.
     */
    public static class SingletonHolder{
        public static final RequestManager INSTANCE = new RequestManager(null);
    }
}
