package com.solmeno.id3.sdk.utils;

import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    private static boolean debug;

    /**
     * The phone's current offset from GMT, daylight saving included, e.g. "GMT+08:00".
     */
    public static String getCurrentTimeZone() {
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offset < 0 ? '-' : '+';
        offset = Math.abs(offset);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offset / 60, offset % 60);
    }

    /**
     * Masks a secret for logs: only its first `visible` characters are kept, the rest becomes
     * "****".
     */
    public static String encryptionStringFrom(String value, int visible) {
        if (value == null) {
            return "";
        }
        if (value.length() <= visible) {
            return "****";
        }
        return value.substring(0, visible) + "****";
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        Utils.debug = debug;
    }
}
