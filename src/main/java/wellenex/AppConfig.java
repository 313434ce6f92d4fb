/*
 * Holds process-wide mutable settings as static fields, plus one constant flag set to true in the
 * static initializer.
 */
package wellenex;

public abstract class AppConfig {
    public static String appName;
    public static String appVersion;
    public static int buildNumber;
    public static boolean enabled;
    public static boolean initialized;
    public static boolean loaded;
    public static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
