/*
 * Describes a resource request: URL, frame and gesture flags, method, headers and an id. The map
 * constructor sets the id to -1 and turns null headers into an empty map. `create` and the array
 * constructor set `isRedirect` to false and build a new map from parallel name and value arrays.
 */
package org.chromium.android_webview;

import java.util.HashMap;
import java.util.Map;

public final class AwWebResourceRequest {
    public final String url;
    public final boolean isMainFrame;
    public final boolean hasGesture;
    public final boolean isRedirect;
    public final String method;
    public final Map requestHeaders;
    public final long requestId;

    public AwWebResourceRequest(String url, boolean isMainFrame, boolean hasUserGesture, boolean isRedirect, String method, HashMap<String, String> requestHeaders){
        this.requestId = -1L;
        this.url = url;
        this.isMainFrame = isMainFrame;
        this.hasGesture = hasUserGesture;
        this.isRedirect = isRedirect;
        this.method = method;
        // A given map is stored as that same object, so later changes by the caller show through
        // this field.
        this.requestHeaders = requestHeaders != null ? requestHeaders : new HashMap();
    }

    public static AwWebResourceRequest create(String url, boolean isMainFrame, boolean hasUserGesture, String method, long requestId, String[] headerNames, String[] headerValues) {
        return new AwWebResourceRequest(url, isMainFrame, hasUserGesture, method, requestId, headerNames, headerValues);
    }

    public AwWebResourceRequest(String url, boolean isMainFrame, boolean hasUserGesture, String method, long requestId, String[] headerNames, String[] headerValues) {
        this.url = url;
        this.isMainFrame = isMainFrame;
        this.hasGesture = hasUserGesture;
        this.isRedirect = false;
        this.method = method;
        this.requestId = requestId;
        // Names and values pair up by index. With assertions off, extra values are ignored and
        // extra names throw `ArrayIndexOutOfBoundsException`.
        assert headerNames.length == headerValues.length;
        HashMap<String, String> headers = new HashMap(headerNames.length);

        for(int i = 0; i < headerNames.length; ++i) {
            // For duplicate names the later value wins. Example: names ["A","A"] with values
            // ["1","2"] gives {"A":"2"}.
            headers.put(headerNames[i], headerValues[i]);
        }
        this.requestHeaders = headers;
    }
}
