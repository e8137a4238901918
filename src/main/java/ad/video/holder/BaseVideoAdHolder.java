/*
 * Common state for video ad holders: VideoAdLoader fills adPosition and activity before loading,
 * and each holder gets its own listenerHolder.
 */
package ad.video.holder;

import ad.video.base.VideoAd;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;

public abstract class BaseVideoAdHolder implements VideoAd {

	public AdPosition adPosition;

	public Activity activity;

	public VideoAdListenerHolder listenerHolder = new VideoAdListenerHolder();

	public abstract String getSdkClassName();
}
