package app.net.http;

import java.util.Collections;
import java.util.Map;

/**
 * Base of all requests. method follows 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE, 4 = HEAD,
 * 5 = OPTIONS, 6 = TRACE.
 */
public abstract class Request<T> {
    /**
     * Used as an index into HurlStack.METHODS, so a value outside 0 to 6 fails when the request is
     * sent.
     */
    public final int method;
    public final String url;
    public final Response.ErrorListener errorListener;
    /**
     * The stale cached entry, set by the cache dispatcher before the request goes to the network.
     */
    public Cache.Entry cacheEntry;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /**
     * The default sends no headers of its own; conditional cache headers are added on top of
     * these.
     */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /**
     * The URL alone is the key, so different methods on one URL share one cache entry.
     */
    public String getCacheKey() {
        return url;
    }

    /**
     * Runs on a worker thread. Subclasses that can be sent must override it; here it throws, and
     * the error is delivered to the error listener.
     */
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot parse responses");
    }

    /**
     * Runs on the main thread.
     */
    public abstract void deliverResponse(T response);

    /**
     * Runs on the main thread. Errors are dropped when there is no error listener.
     */
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
