package androidx.compose.ui.platform;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helper R8 moved into this package: e() gives the date format of report time lines.
 */
public final class e {
    private e() {
    }

    public static SimpleDateFormat e() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }
}
