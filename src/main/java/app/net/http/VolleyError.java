package app.net.http;

/**
 * Failure of a request: an error status, an I/O failure or an exception while parsing.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    /**
     * Wraps any exception; the message becomes the cause's toString.
     */
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
