package app.net.request;

import app.net.SuccessListener;
import app.net.http.Request;
import app.net.http.Response;

import android.support.annotation.GuardedBy;
import android.support.annotation.Nullable;

/**
 * GET request (method 0) whose listener is read under mLock at delivery.
 */
public class StringRequest extends Request<String>
{
	// A lock to guard the delivery.
	public final Object mLock = new Object();

	// Guarded by mLock
	@GuardedBy("mLock") @Nullable public Response.Listener<String> listener;

	/**
	 * Creates a new GET request.
	 *
	 * @param url URL to fetch the string at
	 * @param listener Listener to receive the String response
	 * @param errorListener Error listener, or null to ignore errors
	 */
	public StringRequest(String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
		super(0, url, errorListener);
		this.listener = listener;
	}

	/**
	 * Copies the listener under the lock, then calls it outside the lock. The callback must not
	 * run while mLock is held.
	 */
	@Override
	public void deliverResponse(String response) {
		Response.Listener<String> listener;
		synchronized (mLock) 
    {
			listener = this.listener;
		}
		if (listener != null) {
			((SuccessListener) listener).owner.onSuccess(response);
		}
	}
}
