// Stand-in for the common utility SDK's StringUtils: the null-or-empty test its callers use.
package com.bytedance.common.utility;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
