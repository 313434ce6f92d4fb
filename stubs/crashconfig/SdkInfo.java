// Stand-in for the crash SDK's version info (an SDK class R8 moved to the package "crashconfig").
package crashconfig;

public final class SdkInfo {
    public static final String VERSION = "0.0.0-standin";

    private SdkInfo() {
    }
}
