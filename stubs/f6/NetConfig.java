// Stand-in for the network SDK's request-report hooks (R8 package "f6"): the host and path of
// each plain-http request and each request url are noted here; librarian is the SDK's request
// librarian, which the app may hand in.
package f6;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.wschannel.util.LibrarianHelper;

public final class NetConfig {
    public static volatile LibrarianHelper librarian;
    public static final Set<String> httpHostPaths = ConcurrentHashMap.newKeySet();
    public static volatile String lastUrl;

    private NetConfig() {
    }

    public static void reportHostPath(String host, String path, boolean https) {
        httpHostPaths.add((https ? "https://" : "http://") + host + path);
    }

    public static void reportUrl(String url) {
        lastUrl = url;
    }
}
