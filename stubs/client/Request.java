// Stand-in for the network SDK's request object (client.Request, which Call.request() returns; the
// same request is named request.Request2 elsewhere): its url and the tags map that callers read.
package client;

import java.util.HashMap;
import java.util.Map;

public final class Request {
    public final String url;
    public final Map<Class<?>, Object> tags = new HashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
