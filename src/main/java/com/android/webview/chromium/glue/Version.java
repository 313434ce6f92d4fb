/*
 * Builds the expected native library version string from fixed major, master and weekly parts plus
 * a suffix chosen by process bitness, and checks candidate strings against it.
 * getPossibleTTSoVersion asks the platform whether this process is 64-bit and passes that to
 * buildTTVersionString, and checkTTSoVersion compares candidates with that result.
 */
package com.android.webview.chromium.glue;

import android.os.Process;

import java.util.Locale;

import wellenex.Log2;

public class Version {
    public static final String MAJOR = "143";
    public static final String TTGlueMinSupportSdkVersion62 = "0620010001";
    public static final String TTGlueMinSupportSdkVersion75 = "0750010001";
    public static final String TTGrayUpdateWeekly = "9000";
    public static final String WeeklyNowVersion = "73";
    public static final String masterVersion = "113";
    /**
     * Created eagerly and returned by getSingleton. The class has no per-instance state.
     */
    public static final Version instance = new Version();
    /**
     * The weekly number is zero-padded to four digits, so "143" + "113" + "0073" gives
     * "1431130073".
     */
    public static final String TTWeekVersion = MAJOR + masterVersion + String.format("%04d", Integer.valueOf(Integer.parseInt("73")));
    public static final int Channel = 2;
    public static final int SoBaseVersionIndex = 3;

    public static Version getSingleton() {
        return instance;
    }

    /**
     * Appends a three-digit suffix to TTWeekVersion, so true yields "1431130073504" and false
     * yields "1431130073104".
     */
    public static String buildTTVersionString(boolean is64Bit) {
        String suffix;
        if (is64Bit) {
            suffix = String.format(Locale.US, "%03d", 504);
        } else {
            suffix = String.format(Locale.US, "%03d", 104);
        }
        return TTWeekVersion + suffix;
    }

    /**
     * Uses a substring test, so the check passes when str appears anywhere inside the built
     * version. Only a mismatch is logged.
     */
    public boolean checkTTSoVersion(String str) {
        if (getPossibleTTSoVersion().contains(str)) {
            return true;
        }
        Log2.log("TT_WEBVIEW");
        return false;
    }

    /**
     * Only ten-character strings qualify. Their last four characters are compared as text with
     * "9000", so "0620010001" ends in "0001" and returns false.
     */
    public boolean isGreayUpadateWeekly(String str) {
        if (str.length() != 10) {
            return false;
        }
        return str.substring(str.length() - 4).compareToIgnoreCase("9000") > 0;
    }

    public String getPossibleTTSoVersion() {
        return buildTTVersionString(Process.is64Bit());
    }
}
