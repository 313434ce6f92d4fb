package wellenex;

/**
 * Stand-in for the bundled WebView engine's page event passed to navigation listeners (the engine
 * is not shipped here).
 */
public class PageEvent {
}
