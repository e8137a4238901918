/*
 * Base for typed callbacks; each instance builds its own success and failure listeners pointing
 * back at itself, for use by request constructors.
 */
package app.net;

import app.net.http.Response;

public abstract class ResponseCallback<T> {

    public Response.Listener<T> successListener;
    public Response.ErrorListener failureListener;

    public ResponseCallback() {
        successListener = new SuccessListener(this);
        failureListener = new FailureListener(this);
    }

    public abstract void onSuccess(T obj);

}
