// Stand-in for the APM SDK's HTTP response as its HTTP service hands it back: the status code and
// the raw body.
package com.bytedance.services.apm.api;

public final class HttpResponse {
    public final int code;
    public final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
