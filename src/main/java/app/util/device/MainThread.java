package app.util.device;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    /**
     * Created when the class loads and bound to the main looper, whichever thread loads it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs the task later on the main looper, whichever thread posts it.
     */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
