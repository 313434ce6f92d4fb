package wellenex;

/**
 * Stand-in for the bundled WebView engine's kind of a descriptor node (the engine is not shipped
 * here).
 */
public abstract class NodeKind {
}
