/*
 * Interface extending SharedPreferences without adding any methods of its own.
 */
package app.strategy.prefs;

import android.content.SharedPreferences;

public interface PrefsReader extends SharedPreferences {
}
