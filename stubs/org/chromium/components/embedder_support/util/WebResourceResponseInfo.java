package org.chromium.components.embedder_support.util;

import java.io.InputStream;
import java.util.Map;

/**
 * Stand-in for the bundled WebView engine's response of an intercepted request (the engine is not
 * shipped here): its MIME type, encoding, body, status, reason and headers.
 */
public class WebResourceResponseInfo {
    public final String mimeType;
    public final String charset;
    public final InputStream data;
    public final int statusCode;
    public final String reasonPhrase;
    public final Map<String, String> responseHeaders;

    public WebResourceResponseInfo(String mimeType, String charset, InputStream data, int statusCode,
            String reasonPhrase, Map<String, String> responseHeaders) {
        this.mimeType = mimeType;
        this.charset = charset;
        this.data = data;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.responseHeaders = responseHeaders;
    }
}
