/*
 * Reads the dump-captured-content flag from the feature store once and caches it.
 */
package wellenex;

public abstract class DumpCaptureFlags {
    public static Boolean cachedDumpFlag;

    public static boolean isDumpCapturedContentEnabled() {
        // Null means the flag has not been read yet, so initialization and lookup happen only on
        // that first call.
        if (cachedDumpFlag == null) {
            FeatureFlags.initialize();
            cachedDumpFlag =
                    FeatureFlags.store.getBoolean(
                            "dump-captured-content-to-logcat-for-testing");
        }
        return cachedDumpFlag;
    }
}
