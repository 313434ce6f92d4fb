package wellenex;

/**
 * Stand-in for the bundled WebView engine's feature flag read from its native library (the engine
 * is not shipped here): the object that answers it and the feature's name.
 */
public abstract class FeatureFlagBase {
    public final NativeBackedObject nativeObject;
    public final String name;

    protected FeatureFlagBase(NativeBackedObject nativeObject, String name) {
        this.nativeObject = nativeObject;
        this.name = name;
    }
}
