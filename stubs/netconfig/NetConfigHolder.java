// Stand-in for the network SDK's config holder (R8 moved it to the package "netconfig"): it keeps
// the TNC value cached from the last config.
package netconfig;

public final class NetConfigHolder {
    private static final NetConfigHolder INSTANCE = new NetConfigHolder();

    public volatile String cachedTncValue = "";

    public static NetConfigHolder getInstance() {
        return INSTANCE;
    }
}
