package wellenex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the bundled WebView engine's pending URL checks, by request id (the engine is not
 * shipped here).
 */
public final class UrlCheckRegistry {
    public static final Map<Long, PendingUrlCheck> pending = new ConcurrentHashMap<>();

    private UrlCheckRegistry() {}
}
