// Stand-in for the crash SDK's upload URLs per log type (an SDK class R8 moved to the package
// "crashconfig"). The stand-in reports to no outside host, so every URL is empty until set.
package crashconfig;

public final class CrashUrls {
    public static volatile CrashUrls config = new CrashUrls();

    public volatile String javaUrl = "";
    public volatile String nativeUrl = "";
    public volatile String coredumpUrl = "";
    public volatile String launchUrl = "";
    public volatile String customNativeUrl = "";
    public volatile String baseUrl = "";
}
