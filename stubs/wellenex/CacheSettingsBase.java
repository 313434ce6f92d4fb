package wellenex;

/**
 * Stand-in for the bundled WebView engine's base of its settings objects (the engine is not
 * shipped here).
 */
public abstract class CacheSettingsBase {
}
