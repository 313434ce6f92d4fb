// Stand-in for the network library's options of one config fetch over HttpURLConnection (an SDK
// class R8 moved to the package "fetch"): what the caller asks for, and the config headers the
// response brought back.
package fetch;

public final class FetchOptions {
    public boolean useCommonParams;
    public boolean useHttps;
    public String etag;
    public String tncAbTest;
    public String tncControl;
    public String tncConfig;
    public String canary;
}
