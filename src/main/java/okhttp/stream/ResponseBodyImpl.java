/*
 * Holds a content type string, a length and a source, handing them back through the overrides of
 * b0_2.
 */
package okhttp.stream;

import java.util.regex.Pattern;

import okhttp3.b0_2;
import okhttp3.m;
import okhttp3.s;

import okio.f0_2;
import okio.l_2;

public final class ResponseBodyImpl extends b0_2 {
    public final String contentType;
    public final long contentLength;
    public final f0_2 source;

    public ResponseBodyImpl(String contentType, long contentLength, f0_2 source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    /**
     * Returns the length as given, negative values included.
     */
    @Override public long a() {
        return contentLength;
    }

    /**
     * A null content type yields null; otherwise the string is passed to m.h.
     */
    @Override public s c() {
        if (contentType != null) {
            Pattern pattern = s.c;
            return m.h(contentType);
        }
        return null;
    }

    @Override public l_2 d() {
        return source;
    }
}
