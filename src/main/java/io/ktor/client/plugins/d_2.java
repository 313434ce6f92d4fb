package io.ktor.client.plugins;

import app.http.HeadersBuilder;
import app.http.HttpRequest2;
import app.http.UrlBuilder;

/**
 * Implements HttpRequest2 by owning a fresh HeadersBuilder, a UrlBuilder and an io.ktor.util.f
 * instance, and exposes only the headers through getHeaders.
 */
public final class d_2 implements HttpRequest2 {
    public final HeadersBuilder a = new HeadersBuilder(2);
    public final UrlBuilder b = new UrlBuilder();
    public final io.ktor.util.f c = new io.ktor.util.f();

    @Override
    public final HeadersBuilder getHeaders() {
        // Returns the same builder on each call, so edits made through it change this object's
        // headers.
        return this.a;
    }
}
