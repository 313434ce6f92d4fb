package wellenex;

import android.content.Context;

import java.util.WeakHashMap;

/**
 * Stand-in for the bundled WebView engine's map from app contexts to the contexts it wraps them in
 * (the engine is not shipped here). cache, contextMap and wrappedContexts are that one map.
 */
public final class ContextResolver {
    public static final WeakHashMap<Context, Context> wrappedContexts = new WeakHashMap<>();
    public static final WeakHashMap<Context, Context> cache = wrappedContexts;
    public static final WeakHashMap<Context, Context> contextMap = wrappedContexts;

    private ContextResolver() {}

    /** The context that wraps the given one, or the context itself. */
    public static Context resolve(Context context) {
        synchronized (wrappedContexts) {
            Context wrapped = wrappedContexts.get(context);
            return wrapped != null ? wrapped : context;
        }
    }
}
