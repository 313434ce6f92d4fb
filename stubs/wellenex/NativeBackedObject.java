package wellenex;

/**
 * Stand-in for the bundled WebView engine's object whose values live in the engine's native
 * library (the engine is not shipped here): hasFeature asks it for a feature.
 */
public interface NativeBackedObject {
    boolean hasFeature(String name);
}
