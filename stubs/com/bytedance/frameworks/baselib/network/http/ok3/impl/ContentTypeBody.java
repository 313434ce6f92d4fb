// Stand-in for the network SDK's okhttp body wrapper that sends a body under the content type a
// service method declared; length and bytes come from the wrapped body. (The int is the SDK's
// wrapper kind; this stand-in has only the content-type one.)
package com.bytedance.frameworks.baselib.network.http.ok3.impl;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ContentTypeBody extends RequestBody {
    public final int kind;
    public final RequestBody delegate;
    public final String contentType;

    public ContentTypeBody(int kind, RequestBody delegate, String contentType) {
        this.kind = kind;
        this.delegate = delegate;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
