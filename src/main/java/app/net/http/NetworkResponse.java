package app.net.http;

import java.util.Map;

/**
 * A response read in full: status, body and headers (names matched case-insensitively).
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    /**
     * True when the server answered 304 and data is the cached body.
     */
    public final boolean notModified;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
    }
}
