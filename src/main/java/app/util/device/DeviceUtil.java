/*
 * Derives a per-install device identifier in UUID layout. A comma-joined string of build
 * properties is assembled once, when the class loads. getUuid appends two system settings and an
 * install time to it and hashes the result with MD5. It splits the 32 hex digits into 8-4-4-4-12
 * groups and caches the id in the 'ad_uuid' preferences, so later calls return the stored value
 * without recomputing.
 */
package app.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

public class DeviceUtil {
    /**
     * The field initializer runs before the static block, which then keeps appending fields, each
     * followed by a comma.
     */
    public static String deviceInfo = Build.VERSION.CODENAME + "," +
            Build.VERSION.INCREMENTAL + "," + Build.VERSION.RELEASE + "," +
            Build.VERSION.SDK + "," + Build.VERSION.SDK_INT + ",";

    static {
        // The SUPPORTED_*_ABIS arrays exist only from API 21. Older devices get a single
        // "unkonwn," placeholder in place of all three lists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //abi 相关
            if (android.os.Build.SUPPORTED_32_BIT_ABIS.length != 0) {
                for (int i = 0; i < android.os.Build.SUPPORTED_32_BIT_ABIS.length; i++) {
                    deviceInfo += (android.os.Build.SUPPORTED_32_BIT_ABIS[i] + ",");
                }
            } else {
                deviceInfo += "unkonwn,";
            }
            if (android.os.Build.SUPPORTED_64_BIT_ABIS.length != 0) {
                for (int i = 0; i < android.os.Build.SUPPORTED_64_BIT_ABIS.length; i++) {
                    deviceInfo += (android.os.Build.SUPPORTED_64_BIT_ABIS[i] + ",");
                }
            } else {
                deviceInfo += "unkonwn,";
            }

            if (android.os.Build.SUPPORTED_ABIS.length != 0) {
                for (int i = 0; i < android.os.Build.SUPPORTED_ABIS.length; i++) {
                    deviceInfo += (android.os.Build.SUPPORTED_ABIS[i] + ",");
                }
            } else {
                deviceInfo += "unkonwn,";
            }
        } else {
            deviceInfo += "unkonwn,";
        }

        // SECURITY_PATCH and BASE_OS need API 23. The fallback appends one placeholder for these
        // two fields, so the number of fields differs by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceInfo += (android.os.Build.VERSION.SECURITY_PATCH + ",");//安全补丁级别。
            deviceInfo += (Build.VERSION.BASE_OS + ",");
        } else {
            deviceInfo += "unkonwn,";
        }

        deviceInfo += Build.TIME + ","
                + Build.SERIAL + ","
                + Build.getRadioVersion() + ","
                + Build.BOOTLOADER + ","
                + Build.FINGERPRINT + ",";
        deviceInfo += Build.HARDWARE + ",";
        deviceInfo += Build.BOARD + ",";
        deviceInfo += Build.BRAND + ",";
        deviceInfo += Build.CPU_ABI + ","
                + Build.CPU_ABI2 + ",";
        deviceInfo += Build.DEVICE + ",";
        deviceInfo += Build.HOST + ",";
        deviceInfo += Build.ID + ",";
        deviceInfo += (Build.MANUFACTURER + ",");
        deviceInfo += (Build.MODEL + ",");
        deviceInfo += Build.PRODUCT + ",";
        deviceInfo += Build.TAGS + ",";
        deviceInfo += Build.TYPE + ",";
        deviceInfo += Build.USER + ",";
        deviceInfo += Build.DISPLAY + ",";
    }

    public static String getUuid(Context context){
        String uuid;
        String package_name = "com.android.phone";
        String firstInstallTime = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(package_name, 0);
            // Stays an empty string if the package is not found, and the id is still built.
            firstInstallTime += packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_uuid",Context.MODE_PRIVATE);
        // "empty" is the sentinel default. Any stored value other than it, after trimming, is
        // returned as is.
        uuid = sharedPreferences.getString("uuid","empty");
        if (uuid.trim().equals("empty")){
            // The hash input joins the build string, the ANDROID_ID and TIME_12_24 setting values
            // and the install time. A null setting is concatenated as the text "null".
            String originString = deviceInfo + Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID) + "," + Settings.System.getString(context.getContentResolver(),
                    Settings.System.TIME_12_24) + "," + firstInstallTime;
            String md5String;
            // This branch writes lowercase hex, while md5Hex writes uppercase. The same input
            // therefore gives differently cased ids on different API levels.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                try {
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    byte bytes[] = digest.digest(originString.getBytes());
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        for (int i = 0; i < bytes.length; i++) {
                            int temp = bytes[i];
                            // Turns a signed byte into the range 0 to 255, so -1 becomes 255 and
                            // prints as "ff".
                            if (temp < 0) {
                                temp += 256;
                            }
                            // Pads single hex digits so each byte gives two characters, so 10
                            // becomes "0a".
                            if (temp < 16) {
                                stringBuffer.append("0");
                            }
                            stringBuffer.append(Integer.toHexString(temp));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    md5String = stringBuffer.toString();
                } catch (Exception e) {
                    // If hashing throws, this falls back to md5Hex, which gives uppercase hex.
                    md5String = md5Hex(originString);
                    e.printStackTrace();
                }

            }else {
                md5String = md5Hex(originString);
            }
            String m = md5String;
            // Cuts at 8, 12, 16 and 20, so 32 hex digits become groups of 8, 4, 4, 4 and 12.
            uuid = m.substring(0,8) + "-" + m.substring(8,12) + "-" + m.substring(12,16) + "-" + m.substring(16,20) + "-" + m.substring(20);
            SharedPreferences.Editor edit = context.getSharedPreferences("ad_uuid", Context.MODE_PRIVATE).edit();
            edit.putString("uuid", uuid);
            edit.apply();
        }
        return uuid;
    }

    /**
     * Returns the MD5 of the string's bytes, in the platform default charset, as 32 uppercase hex
     * digits, or null if hashing throws.
     */
    public static  String md5Hex(String origin) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            byte[] btInput = origin.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The shift binds tighter than &, so this takes the high nibble. For byte -1, the
                // sign-extended value shifted right by 4 and masked gives 15, which is 'F'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

}
