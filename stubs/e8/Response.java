// Stand-in for the network SDK's raw HTTP response (R8 package "e8") that interceptors see: url,
// status code, headers, the body as a TypedInput and the request's trace record.
package e8;

import java.util.ArrayList;
import java.util.List;

import mime.TypedInput;
import request.Header2;

public final class Response {
    public final String url;
    public final int statusCode;
    public final List<Header2> headers;
    public final TypedInput body;
    public final Object trace;

    public Response(String url, int statusCode, List<Header2> headers, TypedInput body, Object trace) {
        this.url = url;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
        this.trace = trace;
    }

    // The first header of that name, ignoring case; null when there is none.
    public Header2 getHeader(String name) {
        for (Header2 header : headers) {
            if (header.name.equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    public List<Header2> getHeaderList(String name) {
        List<Header2> found = new ArrayList<>();
        for (Header2 header : headers) {
            if (header.name.equalsIgnoreCase(name)) {
                found.add(header);
            }
        }
        return found;
    }
}
