package app.net.http;

/**
 * A parsed result and the cache entry to store for it (null: do not cache).
 */
public class Response<T> {

    /**
     * Marks the receiver of parsed results; each request decides how to deliver to it.
     */
    public interface Listener<T> {
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    /**
     * When this is null, the network dispatcher stores nothing for this result.
     */
    public final Cache.Entry cacheEntry;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
