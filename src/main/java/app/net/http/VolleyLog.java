package app.net.http;

import java.util.Locale;

public class VolleyLog {
    public static final String TAG = "Volley";

    /**
     * Formats with Locale.US and prefixes the calling thread's id, e.g. "[12] message".
     */
    public static String formatMessage(String format, Object... args) {
        // A null args array skips formatting, so a literal % in format is left as it is.
        String msg = (args == null) ? format : String.format(Locale.US, format, args);
        return String.format(Locale.US, "[%d] %s", Thread.currentThread().getId(), msg);
    }
}
