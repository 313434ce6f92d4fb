// Stand-in for the SDK monitor's fallback HTTP client (an SDK class R8 moved to the package
// "netutil"), used when the app hands in no HTTP service. Nothing is sent from this machine, so
// no request gets a body back (null).
package netutil;

import java.util.Map;

public final class HttpClientUtils {
    private HttpClientUtils() {
    }

    public static byte[] request(String url, byte[] body, Map<String, String> headers, String contentType,
                                 String method, boolean compress, boolean secure) {
        return null;
    }
}
