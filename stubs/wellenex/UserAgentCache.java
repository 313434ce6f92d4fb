package wellenex;

/**
 * Stand-in for the bundled WebView engine's cached default user agent (the engine is not shipped
 * here): the platform's default HTTP agent.
 */
public final class UserAgentCache {
    public static volatile String defaultUserAgent = System.getProperty("http.agent");

    private UserAgentCache() {}
}
