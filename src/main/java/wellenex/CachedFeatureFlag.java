/*
 * Answers whether a named feature is on by asking the native object once the library is loaded,
 * and keeps that answer so later calls skip the native call. Until then it returns the fixed
 * default.
 */
package wellenex;

import TT_J.TT_N;

public final class CachedFeatureFlag extends FeatureFlagBase {
    public Boolean cachedResult;
    public final boolean defaultValue;

    public CachedFeatureFlag(NativeBackedObject nativeObject, String name, boolean defaultValue) {
        super(nativeObject, name);
        this.defaultValue = defaultValue;
    }

    public final boolean isEnabled() {
        Boolean value = this.cachedResult;
        if (value != null) {
            return value.booleanValue();
        }
        // The native query runs only after the loader reports it is initialized and the TT_N.Z(6)
        // check passes. Until then nothing is cached, so later calls try again.
        boolean isNativeAvailable = WebViewLibraryLoader.state.isInitialized() && TT_N.Z(6);
        if (isNativeAvailable) {
            boolean isEnabled = ((FeatureFlagBase) this).nativeObject.hasFeature(((FeatureFlagBase) this).name);
            this.cachedResult = Boolean.valueOf(isEnabled);
            return isEnabled;
        }
        return this.defaultValue;
    }
}
