/*
 * Error listener that turns a failed request into an init failure. It treats its owning callback
 * as an InitResponseHandler and passes the error message to that handler's listener. It does
 * nothing when the listener is null.
 */
package app.net;

import app.init.config.InitResponseHandler;
import app.net.http.Response;
import app.net.http.VolleyError;

import com.ad3839.adunion.listener.HykbAdInitListener;

public class FailureListener implements Response.ErrorListener {
    public final ResponseCallback owner;

    public FailureListener(ResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        InitResponseHandler handler = (InitResponseHandler) owner;
        HykbAdInitListener initListener = handler.listener;
        if (null!=initListener) {
            initListener.onFailed(error.getMessage());
        }
    }
}
