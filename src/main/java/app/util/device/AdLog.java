/*
 * Logs under "AdUnion_" plus the tag, only while the shared enabled flag is set. Empty or null
 * messages are dropped, and both methods log at info level.
 */
package app.util.device;

import android.text.TextUtils;
import android.util.Log;

public class AdLog {
    public static boolean enabled=false;

    static public void info(String tag,String msg) {
        if(enabled) {
            if(TextUtils.isEmpty(msg)) return;
            Log.i("AdUnion_"+tag, msg);
        }
    }

    public static void debug(String tag,String msg) {
        if(enabled) {
            if(TextUtils.isEmpty(msg)) return;
            Log.i("AdUnion_"+tag, msg);
        }
    }
}
