/*
 * Callback hook for ad positions; onPosition does nothing unless overridden.
 */
package app.strategy;

import com.ad3839.adunion.core.model.AdPosition;

public class PositionListener {

    /**
     * @param position {@link AdPosition}
     */
    public void onPosition(AdPosition position) {

    }
}
