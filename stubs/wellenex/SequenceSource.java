package wellenex;

/**
 * Stand-in for the bundled WebView engine's source of an int sequence (the engine is not shipped
 * here).
 */
public interface SequenceSource {
}
