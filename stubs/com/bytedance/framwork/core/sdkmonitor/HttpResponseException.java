// Stand-in for the monitor SDK's exception for an HTTP status other than 200.
package com.bytedance.framwork.core.sdkmonitor;

import java.io.IOException;

public final class HttpResponseException extends IOException {
    public final int statusCode;

    public HttpResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
