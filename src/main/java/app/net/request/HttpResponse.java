/*
 * Holds one raw HTTP reply: status code, header list, declared body length and the body as a
 * stream.
 */
package app.net.request;

import app.net.http.Header;

import java.io.InputStream;
import java.util.List;

/**
 * 网络返回的原始数据
 */
public final class HttpResponse {
    /**
     * Http response code
     */
    public final int statusCode;
    /**
     * Response headers
     */
    public final List<Header> headers;

    public final int contentLength;

    /**
     * The caller reads the body from this stream; this class only stores it.
     */
    public final InputStream content;

    public HttpResponse(int statusCode, List<Header> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
