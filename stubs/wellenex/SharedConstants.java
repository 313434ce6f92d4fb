package wellenex;

/**
 * Stand-in for the bundled WebView engine's shared constants holder (the engine is not shipped
 * here).
 */
public class SharedConstants {
}
