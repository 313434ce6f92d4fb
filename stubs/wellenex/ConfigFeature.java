package wellenex;

/**
 * Stand-in for the bundled WebView engine's feature switched by its config (the engine is not
 * shipped here): apply applies it, getId names it.
 */
public interface ConfigFeature {
    boolean apply();

    String getId();
}
