package wellenex;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the bundled WebView engine's context wrapper of its views (the engine is not
 * shipped here): themedContext, when set, is the host package's themed context.
 */
public class ClassLoaderContextWrapper extends ContextWrapper {
    public Context themedContext;

    public ClassLoaderContextWrapper(Context base) {
        super(base);
    }
}
