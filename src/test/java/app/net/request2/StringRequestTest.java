/*
 * Checks the cache entry that StringRequest.parseNetworkResponse builds from response headers,
 * with no network involved. parse builds a 200 response with body "body" and the given headers,
 * recording the clock just before parsing.
 */
package app.net.request2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.net.http.Cache;
import app.net.http.NetworkResponse;
import app.net.http.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

/** Cache rules of parseNetworkResponse. */
@RunWith(RobolectricTestRunner.class)
public class StringRequestTest {
    long before;

    Response<String> parse(String... headerPairs) {
        // Case-insensitive keys, as HTTP header names are; arguments alternate name and value.
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < headerPairs.length; i += 2) {
            headers.put(headerPairs[i], headerPairs[i + 1]);
        }
        before = System.currentTimeMillis();
        NetworkResponse network = new NetworkResponse(200, "body".getBytes(), headers, false);
        return new StringRequest("http://127.0.0.1/", null, null).parseNetworkResponse(network);
    }

    void assertFromNow(long expected, long actual) {
        // Parsing happens between before and the check, so an expiry of now plus expected must
        // fall in that window. Example: max-age=60 puts ttl 60000 ms past the parse time.
        assertTrue(actual >= before + expected && actual <= System.currentTimeMillis() + expected);
    }

    @Test
    public void maxAgeCountsFromNowAndStaleWhileRevalidateExtendsSoftTtl() {
        Cache.Entry entry = parse("Cache-Control", "max-age=60, stale-while-revalidate=30").cacheEntry;
        assertFromNow(60000, entry.ttl);
        // softTtl is expected 30000 ms past ttl, the 30 seconds given by stale-while-revalidate.
        assertEquals(entry.ttl + 30000, entry.softTtl);
    }

    @Test
    public void noCacheGivesNoEntry() {
        Response<String> response = parse("Cache-Control", "max-age=60, no-cache");
        assertEquals("body", response.result);
        assertNull(response.cacheEntry);
    }

    @Test
    public void expiresCountsFromServerDate() {
        Cache.Entry entry = parse("Date", "Sun, 06 Nov 1994 08:49:37 GMT",
                "Expires", "Sun, 06 Nov 1994 08:50:37 GMT").cacheEntry;
        // Date and Expires are 60 seconds apart, so the entry lasts 60 s from now even though the
        // server's date is long past. With no stale window, softTtl equals ttl.
        assertFromNow(60000, entry.ttl);
        assertEquals(entry.ttl, entry.softTtl);
    }
}
