package wellenex;

/**
 * Stand-in for the bundled WebView engine's host package of its wrapped contexts (the engine is
 * not shipped here): the package name and the theme its resources are styled with.
 */
public final class HostPackageInfo {
    public final String packageName;
    public final int themeResId;

    public HostPackageInfo(String packageName, int themeResId) {
        this.packageName = packageName;
        this.themeResId = themeResId;
    }
}
