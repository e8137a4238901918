/*
 * Success listener that only keeps a reference to its owning callback.
 */
package app.net;

import app.net.http.Response;

public class SuccessListener implements Response.Listener {

    public final ResponseCallback owner;

    public SuccessListener(ResponseCallback owner) {
        this.owner = owner;
    }

}
