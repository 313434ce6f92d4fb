// Stand-in for the network SDK's holder of the common request parameters (R8 package "g6"); the
// parameters themselves come from the app's ParamsProvider that TTNetInit keeps.
package g6;

public final class CommonParamsHolder {
    private static final CommonParamsHolder INSTANCE = new CommonParamsHolder();

    private CommonParamsHolder() {
    }

    public static CommonParamsHolder getInstance() {
        return INSTANCE;
    }
}
