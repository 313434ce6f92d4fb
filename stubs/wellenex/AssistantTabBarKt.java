package wellenex;

import android.content.Context;

/**
 * Stand-in for the bundled WebView engine's base of its app-policy providers (renamed in the
 * engine, which is not shipped here): holds the context the policies are read in.
 */
public abstract class AssistantTabBarKt {
    public final Context context;

    protected AssistantTabBarKt(Context context) {
        this.context = context;
    }
}
