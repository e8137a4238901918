/*
 * Wraps the private SharedPreferences of one name. get opens them through AdUtil.appContext, so
 * that context must be set first, as AdUnionSdk.init does. editor returns a new editor on each
 * call.
 */
package app.ad.sdk.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AdUtil;

/**
 * The application's private preferences of one name.
 */
public class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore get(String name) {
        return new PreferenceStore(AdUtil.appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public SharedPreferences.Editor editor() {
        return preferences.edit();
    }
}
