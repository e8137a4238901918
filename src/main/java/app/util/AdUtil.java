package app.util;

import app.init.config.ConfigLoader;
import app.net.http.VolleyLog;
import app.text.StringConcat;
import app.util.device.AdLog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.core.model.PlatformData;

import java.io.Closeable;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers for platform lookup, failure messages, logging and HTTP date parsing. appContext
 * is read when request headers are built, so it must be set before any request is sent.
 */
public final class AdUtil {
    /**
     * AdUnionSdk.init sets this to the application context, never an activity, so the static field
     * holds no screen.
     */
    public static Context appContext;


    /**
     * Closes the given object, ignoring a null reference and any {@link IOException}.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try{
            closeable.close();
        }catch (IOException ignored){}
    }


    /**
     * @param platform 平台信息
     * @return 返回特定平台下Platform Data 信息
     */
    public static PlatformData getPlatformData(String platform) {
        // Returns null when the configuration has no entry under this platform key.
        return ConfigLoader.platformDatas.get(platform);
    }

    /**
     * @param platform 平台名称
     * @return 返回平台名称对应sdk平台
     */
    public static final String platformName(String platform) {
        // Platform codes map as "1" to GDT, "2" to MTG and "3" to TOU_TIAO. A null or unknown code
        // gives "other", because equals is called on the literal.
        if ("1".equals(platform)) {
            return "GDT";
        }

        if ("3".equals(platform)) {
            return "TOU_TIAO";
        }

        if ("2".equals(platform)) {
            return "MTG";
        }

        return "other";
    }

    /**
     * Same prefix as missingPlatformMessage, but this one names the class instead of the platform.
     */
    public static String missingClassMessage(String className) {
        return "Can not find target platform sdk. The class name is " + className;
    }

    /**
     * Returns true when the class cannot be loaded, and then prints the stack trace instead of
     * throwing. A class that is found also gets initialized by Class.forName.
     */
    public static boolean isClassMissing(String className) {
        Class<?> targetClass = null;
        try {
            targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only ClassNotFoundException is caught, so a linkage or initializer error still
            // propagates.
            e.printStackTrace();
        }
        return targetClass == null;
    }

    /**
     * 从日期字符串中解析时间
     *
     * @param dateStr 需要解析的日期字符串
     * @return 如果日期字符串格式正确的话,那么返回对应的毫秒值,否则返回0
     */
    public static long parseDateMillis(String dateStr) {
        // A parse failure returns 0, so callers treat 0 as "no date". The pattern reads header
        // dates such as "Sun, 06 Nov 1994 08:49:37 GMT". A null dateStr is not caught, so callers
        // check for null first.
        try {
            // SimpleDateFormat is not thread-safe, so each call builds its own instead of sharing
            // one across threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz",
                    Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            Log.e(
                    VolleyLog.TAG,
                    VolleyLog.formatMessage("Unable to parse dateStr: %s, falling back to 0", new Object[]{dateStr}),
                    e);
            return 0;
        }
    }

    /**
     * 获取设备密度
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // context must be non-null. Pixel sizes come from the default display.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * buildKey takes adType first, then auId. A null result means this unit has no ad of that
     * type, and AdUnionSdk reports it through the listener.
     */
    public static AdPositionMeta getAdPositionMeta(String auId, String adType) {
        String key = ConfigLoader.buildKey(adType, auId);
        return ConfigLoader.adPositionMetas.get(key);
    }

    /**
     * The code is turned into a name first, so an unknown code reads "other".
     */
    public static String missingPlatformMessage(String platform) {
        return StringConcat.builderWith("Can not find target platform sdk. The target platform is ").
                append(platformName(platform)).
                toString();

    }

    /**
     * adPosition must be non-null, because its fields are read before the loggable check.
     */
    public static void logLoadSuccess(String tag,AdPosition adPosition){
        String message = String.format("%s load success,platform=%s,auPosID=%s,realPosId=%s", tag, AdUtil.platformName
                (adPosition.platform),adPosition.auPosId, adPosition.codeId);
        // The tag's default level is INFO, so this only prints after "setprop log.tag.AU_SDK
        // VERBOSE". The message is built either way.
        if (Log.isLoggable("AU_SDK", Log.VERBOSE)) {
            Log.d("AU_SDK", message);
        }
    }

    /**
     * Same as buildFailureMessageWithCode with -1, so the text carries no error code.
     */
    public static String buildFailureMessage(String adType, String message) {
        return buildFailureMessageWithCode(adType, -1, message);
    }

    /**
     * Gated like logLoadSuccess. position must be non-null, and index is printed as given.
     */
    public static void logLoadError(String tag, int index, AdPosition position, String message) {
        String errorMsg = String.format("%s load error,index=%d,platform=%s,auPosID=%s,realPosId=%s, errorMessage=%s", tag, index,
                platformName(position.platform),
                position.auPosId, position.codeId, message);
        if (Log.isLoggable("AU_SDK", Log.VERBOSE)) {
            Log.d("AU_SDK", errorMsg);
        }
    }

    /**
     * An errorCode of -1 means "no code". For example ("Native", 3, "timeout") gives "Native ad
     * load failed, error code = 3, message = timeout". adType must be non-null, since
     * StringBuilder(String) throws on null.
     */
    public static String buildFailureMessageWithCode(String adType, int errorCode, String message) {
        StringBuilder builder = new StringBuilder(adType);

        if (errorCode != -1) {
            builder.append(String.format(" ad load failed, error code = %d, message = %s", errorCode, message));
        } else {
            builder.append(String.format(" ad load failed, message = %s", message));
        }

        return builder.toString();
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference    an object reference
     * @param errorMessage the exception message to use if the check fails
     * @throws NullPointerException if {@code reference} is null
     */
    public static void checkNotNull(Object reference, String errorMessage) {
        // The message goes through formatSafely with one empty argument. A "%s" in it becomes
        // empty, and a null message becomes "null".
        if (reference == null) {
            throw new NullPointerException(formatSafely(errorMessage,""));
        }
    }


    /**
     * Creates the HTTP header date format, set to GMT.
     */
    public static SimpleDateFormat createHttpDateFormat() {
        // Each call returns a new instance, so callers on different threads never share one. The
        // pattern and zone match parseDateMillis.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    /**
     * Never throws on a bad template. A malformed specifier or a mismatched argument returns the
     * template as it is: ("id %d", "x") returns "id %d".
     */
    public static String formatSafely(String template, Object... args){
        // String.valueOf turns a null template into "null", so format never receives null.
        template = String.valueOf(template);
        try {
            // If we manage to construct the string, great.
            return String.format(template, args);
        } catch (IllegalFormatException e) {
            // If format() fails, log it and return the unformatted template.
            AdLog.info("", StringConcat.builderWith("AdUnion preconditions had a format exception: ").append(e.getMessage()).toString());
            return template;
        }
    }

}
