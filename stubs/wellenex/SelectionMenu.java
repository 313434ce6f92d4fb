package wellenex;

/**
 * Stand-in for the bundled WebView engine's text selection menu (the engine is not shipped here).
 */
public interface SelectionMenu {
}
