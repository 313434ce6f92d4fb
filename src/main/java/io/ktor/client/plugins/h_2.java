package io.ktor.client.plugins;

import app.http.ContentType;
import app.http.ContentTypes;

/**
 * Content body that wraps a byte array together with a content type and a length computed once at
 * construction.
 */
public final class h_2 extends io.ktor.http.content.e {
    public final Object c_2;
    public final ContentType a;
    public final long b;

    public h_2(ContentType contentType, Object bytes) {
        this.c_2 = bytes;
        // A null type is replaced with ContentTypes.fallback, so b() never returns null.
        if (contentType == null) {
            contentType = ContentTypes.fallback;
        }
        this.a = contentType;
        // The cast to byte[] runs here, so an argument that is not a byte array throws
        // ClassCastException at construction; 1024 bytes give b = 1024.
        this.b = ((byte[]) bytes).length;
    }

    @Override // io.ktor.http.content.e
    public final Long a() {
        return Long.valueOf(this.b);
    }

    @Override // io.ktor.http.content.e
    public final ContentType b() {
        return this.a;
    }

    @Override // io.ktor.http.content.e
    public final byte[] e() {
        return (byte[]) this.c_2;
    }
}
