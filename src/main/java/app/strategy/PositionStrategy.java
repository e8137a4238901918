/*
 * Cycles through the ad positions of an AdPositionMeta and passes each chosen one to the
 * subclass's onShowPosition. The constructor takes the meta's position list and stores its size in
 * count. advance steps index forward and shows that position, resetting to zero at the end. pause
 * and resume only toggle the paused flag.
 */
package app.strategy;

import android.util.Log;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

import java.util.List;

/**
 * Steps through the ad positions of an {@link AdPositionMeta} one by one.
 */
public abstract class PositionStrategy {

    /**
     * Current position; advance increments it before showing, so the first advance shows position
     * 1.
     */
    public int index = 0;

    public int count;

    public boolean paused;

    public AdPositionMeta meta;

    public List<AdPosition> adPositions;

    public PositionStrategy(AdPositionMeta meta) {
        paused = false;
        count = 0;
        this.meta = meta;
        if (meta != null) {
            // Assumes meta.positions is non-null whenever meta is; otherwise size() throws.
            adPositions = meta.positions;
            count = adPositions.size();
        }
    }

    public boolean hasPositions() {
        return adPositions != null && !adPositions.isEmpty();
    }

    /**
     * index must lie in 0..count-1, since get is called unchecked.
     */
    public void showPosition(int index) {
        if (hasPositions()) {
            final AdPosition adPosition = adPositions.get(index);
            Log.i("strategy", "index className =" + adPosition + ", index =" + index);
            onShowPosition(adPosition);
        }
    }

    public abstract void onShowPosition(AdPosition position);

    public void advance() {
        index++;
        // Example: count 3, index 2 becomes 3, resets to 0 and nothing shows; the next advance
        // shows position 1.
        if (index >= count) {
            // wrap around without showing
            index = 0;
            return;
        }
        showPosition(index);
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

}
