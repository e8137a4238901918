package app.net.http;

/**
 * Thrown by {@link Request#getHeaders()} when the request headers cannot be built.
 */
public class AuthFailureError extends VolleyError {

    /**
     * Keeps the message only, with no cause.
     */
    public AuthFailureError(String message) {
        super(message);
    }
}
