package wellenex;

/**
 * Stand-in for the bundled WebView engine's client of a WebView's render process (the engine is
 * not shipped here).
 */
public abstract class RenderProcessClientBase {
}
