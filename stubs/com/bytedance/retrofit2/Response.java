// Stand-in for the network SDK's response of a Call (retrofit2 response): the HTTP status code and
// the converted body; callers ask whether it succeeded and read the body.
package com.bytedance.retrofit2;

public final class Response {
    public final int code;
    public final Object body;

    public Response(int code, Object body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Object body() {
        return body;
    }
}
