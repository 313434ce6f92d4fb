// Stand-in for the network library's MIME type parser (com.bytedance, not served by any registry):
// it hands the parsing on to OkHttp's MediaType; a malformed type throws IllegalArgumentException.
package com.bytedance.frameworks.baselib.network.http.parser;

import okhttp3.MediaType;

public final class MimeType {
    private final MediaType mediaType;

    public MimeType(String rawType) {
        mediaType = MediaType.get(rawType);
    }

    /** The type and subtype without parameters, e.g. "text/html". */
    public String getBaseType() {
        return mediaType.type() + "/" + mediaType.subtype();
    }

    public String getParameter(String name) {
        return mediaType.parameter(name);
    }
}
