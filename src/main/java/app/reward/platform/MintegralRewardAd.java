/*
 * Wraps the SDK's MTGRewardVideoHandler. loadAd creates the handler once, using the position's
 * placement and code ids, installs a fresh listener and starts a load. show plays through the
 * handler. MintegralRewardListener turns SDK events into calls on the inherited dispatcher.
 */
package app.reward.platform;

import android.app.Activity;

import app.reward.spi.RewardAdShowable;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

public class MintegralRewardAd extends BaseRewardAd implements RewardAdShowable {
    public MTGRewardVideoHandler handler;

    public MintegralRewardAd() {
    }

    @Override
    public String getSdkClassName() {
        return "com.mintegral.msdk.out.MTGRewardVideoHandler";
    }

    @Override
    public void loadAd() {
        if (handler == null) {
            handler = new MTGRewardVideoHandler(activity, position.placementId, position.codeId);
        }

        // A new listener is installed on each load and replaces the previous one on the reused
        // handler.
        handler.setRewardVideoListener(new MintegralRewardListener(this));
        handler.load();
    }

    @Override
    public void show(Activity activity, AdPosition adPosition) {
        // show does its own class check and fails through the dispatcher before touching the
        // handler.
        if (AdUtil.isClassMissing(getSdkClassName())) {
            String message = AdUtil.missingClassMessage(getSdkClassName());
            listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", message));
            return;
        }
        // The handler exists only after loadAd; show does not check whether a video has finished
        // loading.
        if (handler != null) {
            handler.show("1");
        } else {
            listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", "AD not ready now!"));
        }
    }
}
