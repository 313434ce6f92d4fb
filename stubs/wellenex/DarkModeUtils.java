package wellenex;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for the bundled WebView engine's theme check (the engine is not shipped here): 1 when
 * the context is in night (dark) mode, else 0.
 */
public final class DarkModeUtils {
    private DarkModeUtils() {}

    public static int getThemeMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }
}
