// Stand-in for the APM SDK's static text and log helpers (an R8-merged class); only the members
// the app calls are here.
package com.bytedance.apm.util;

import java.util.Locale;

public final class LogUtil {
    private LogUtil() {
    }

    /** Whether text holds part, case ignored; a null text or part holds nothing. */
    public static boolean containsIgnoreCase(String text, String part) {
        if (text == null || part == null) {
            return false;
        }
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }
}
