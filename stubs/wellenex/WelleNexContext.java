package wellenex;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the bundled WebView engine's context that wraps an app context for its views (the
 * engine is not shipped here).
 */
public class WelleNexContext extends ContextWrapper {
    public WelleNexContext(Context base) {
        super(base);
    }
}
