package wellenex;

/**
 * Stand-in for the bundled WebView engine's ordering of its text selection menu items (the engine
 * is not shipped here).
 */
public abstract class MenuOrdering {
}
