/*
 * Turns a request into a NetworkResponse. It builds conditional headers from the stale entry the
 * cache dispatcher attached, has HurlStack send the request, and gathers the received headers into
 * a case-insensitive map. It then reuses the cached body on a 304, throws on status 400 and above,
 * or otherwise reads the whole body through the shared ByteArrayPool. Whenever a response was
 * obtained, its stream is closed on every exit.
 */
package app.net.request;

import app.net.http.Cache;
import app.net.http.Header;
import app.net.http.NetworkResponse;
import app.net.http.Request;
import app.net.http.VolleyError;
import app.util.AdUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Performs a request with the stack and reads the whole body.
 */
public class BasicNetwork {
    public final HurlStack httpStack;
    /**
     * The pool is shared by every readBody call of this network and keeps at most 4096 bytes of
     * buffers for reuse.
     */
    public final ByteArrayPool pool = new ByteArrayPool(4096);

    public BasicNetwork(HurlStack httpStack) {
        this.httpStack = httpStack;
    }

    /**
     * A stale cache entry on the request makes the request conditional; a 304 then returns the
     * cached body with the cached headers updated by the new ones, marked not modified. Status 400
     * and above and I/O failures throw.
     */
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        HttpResponse httpResponse = null;
        try {
            Map<String, String> conditionalHeaders = new HashMap<String, String>();
            // This is the entry the cache dispatcher set: an expired or refresh-due entry, or null
            // on a plain miss.
            Cache.Entry entry = request.cacheEntry;
            if (entry != null) {
                if (entry.etag != null) {
                    conditionalHeaders.put("If-None-Match", entry.etag);
                }
                // A lastModified of zero means no time is known, so If-Modified-Since is sent only
                // for positive times.
                if (entry.lastModified > 0) {
                    conditionalHeaders.put("If-Modified-Since",
                            AdUtil.createHttpDateFormat().format(new Date(entry.lastModified)));
                }
            }
            httpResponse = httpStack.performRequest(request, conditionalHeaders);
            // Lookups in this map ignore case. When a name occurs more than once in the response,
            // the value put last wins.
            Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (Header header : httpResponse.headers) {
                headers.put(header.name, header.value);
            }
            int statusCode = httpResponse.statusCode;
            if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                Map<String, String> combined = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
                combined.putAll(entry.responseHeaders);
                // The new headers are put after the cached ones. For example, a fresh Date
                // replaces the cached Date, while a cached Content-Type that was not sent again is
                // kept.
                combined.putAll(headers);
                return new NetworkResponse(statusCode, entry.data, combined, true);
            }
            if (statusCode >= 400) {
                throw new VolleyError("Unexpected response code " + statusCode + " for " + request.url);
            }
            // Statuses of 400 and above have already thrown, so the content read here is the
            // connection's input stream.
            byte[] data = readBody(httpResponse.content, httpResponse.contentLength);
            return new NetworkResponse(statusCode, data, headers, false);
        } catch (IOException e) {
            throw new VolleyError(e);
        } finally {
            if (httpResponse != null) {
                // The stream is also closed after a 304 or a thrown status, where the body was
                // never read.
                AdUtil.closeQuietly(httpResponse.content);
            }
        }
    }

    public byte[] readBody(InputStream in, int contentLength) throws IOException {
        // contentLength only sizes the output stream at the start; the loop reads until end of
        // stream whatever the header said.
        PooledByteArrayOutputStream bytes = new PooledByteArrayOutputStream(pool, contentLength);
        // The 1024-byte scratch buffer is taken from the pool and returned in finally, so repeated
        // reads reuse it.
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            pool.returnBuf(buffer);
            bytes.close();
        }
    }
}
