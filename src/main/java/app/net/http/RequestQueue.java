package app.net.http;

import app.net.request.BasicNetwork;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queues and shared parts for the dispatcher threads. Whoever starts the queue creates the
 * dispatchers and stores them in cacheDispatcher and dispatchers.
 */
public class RequestQueue {
    public final BlockingQueue<Request<?>> cacheQueue = new LinkedBlockingQueue<Request<?>>();
    public final BlockingQueue<Request<?>> networkQueue = new LinkedBlockingQueue<Request<?>>();
    public final Cache cache;
    public final BasicNetwork network;
    public final ResponseDelivery delivery;
    /**
     * Four slots. Nothing in this class fills or starts them.
     */
    public final NetworkDispatcher[] dispatchers = new NetworkDispatcher[4];
    public CacheDispatcher cacheDispatcher;

    public RequestQueue(Cache cache, BasicNetwork network) {
        this.cache = cache;
        this.network = network;
        this.delivery = new ResponseDelivery();
    }

    /**
     * Every request is looked up in the cache first.
     */
    public void add(Request<?> request) {
        // Every request goes through the cache dispatcher first, which forwards misses to
        // networkQueue.
        cacheQueue.add(request);
    }
}
