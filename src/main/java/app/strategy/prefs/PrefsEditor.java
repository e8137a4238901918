/*
 * Interface extending SharedPreferences.Editor without adding any methods of its own.
 */
package app.strategy.prefs;

import android.content.SharedPreferences;

public interface PrefsEditor extends SharedPreferences.Editor{
}
