// Stand-in for the network SDK's exception for a response whose HTTP status is not a success.
package com.bytedance.retrofit2;

public final class HttpException extends RuntimeException {
    public final Response response;

    public HttpException(Response response) {
        super("HTTP " + response.code);
        this.response = response;
    }
}
