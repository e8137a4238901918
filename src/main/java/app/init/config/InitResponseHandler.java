/*
 * Parses the body of the init request and reports the outcome to an optional listener. Only a
 * top-level code of 10000 loads the 'data' object through ConfigLoader.loadConfig, and that load
 * finishes before onSucceed is called.
 */
package app.init.config;

import app.net.ResponseCallback;

import com.ad3839.adunion.listener.HykbAdInitListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  初始化岁解析类
 */
public final class InitResponseHandler extends ResponseCallback {

    public final HykbAdInitListener listener;

    public InitResponseHandler(HykbAdInitListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        // Assumes the delivered response is a String. The listener may be null, so each callback
        // is guarded.
        String responseBody = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            JSONObject data = jsonObject.optJSONObject("data");
            if (code == 10000) {
                ConfigLoader.loadConfig(data);
                if (this.listener != null) {
                    this.listener.onSucceed();
                }
            } else {
                if (this.listener != null) {
                    this.listener.onFailed(message);
                }
            }
        } catch (JSONException e) {
            if (this.listener != null) {
                this.listener.onFailed("SDK init failed");
            }
        }
    }
}
