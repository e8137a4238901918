package app.net.request;

import app.net.DefaultHostnameVerifier;
import app.net.http.AuthFailureError;
import app.net.http.Header;
import app.net.http.Request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Sends a request over HttpURLConnection and returns the status, headers and unread body.
 */
public class HurlStack {
    /**
     * Indexed by Request.method.
     */
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};
    /**
     * Applied to the connect and to each read separately.
     */
    public static final int TIMEOUT_MS = 2500;

    /**
     * additionalHeaders are sent after the request's own headers and win on equal names. For
     * status 400 and above the body is the error stream, which may be null.
     */
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        Map<String, String> map = new HashMap<String, String>(request.getHeaders());
        map.putAll(additionalHeaders);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // Only HTTPS connections get the verifier.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new DefaultHostnameVerifier());
        }
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        // The platform HTTP cache is off, because caching is done through the app's own Cache.
        connection.setUseCaches(false);
        connection.setRequestMethod(METHODS[request.method]);
        for (Map.Entry<String, String> header : map.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // Sends the request and blocks until the status arrives, or throws on timeout.
        int statusCode = connection.getResponseCode();
        List<Header> headers = new ArrayList<Header>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The status line is listed under a null name.
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    // Each value of a repeated name becomes its own Header.
                    headers.add(new Header(field.getKey(), value));
                }
            }
        }
        // getInputStream throws for error statuses, so the error stream is read instead.
        InputStream content = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new HttpResponse(statusCode, headers, connection.getContentLength(), content);
    }
}
