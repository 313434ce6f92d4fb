package wellenex;

/**
 * Stand-in for the bundled WebView engine's listener of configuration changes (the engine is not
 * shipped here).
 */
public interface ConfigurationTracker {
    void onConfigurationUpdated();
}
