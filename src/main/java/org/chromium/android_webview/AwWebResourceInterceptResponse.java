/*
 * Carries the result of intercepting a resource: response info plus either an exception flag or a
 * web contents id. The first constructor sets the id to -1, and the second sets the flag to false.
 * `getEmptyResourceResponse` lazily builds one shared response: "text/plain", "UTF-8", an empty
 * byte stream, 0 and no headers.
 */
package org.chromium.android_webview;

import java.io.ByteArrayInputStream;
import java.util.Collections;

import org.chromium.components.embedder_support.util.WebResourceResponseInfo;

public final class AwWebResourceInterceptResponse {
    /**
     * `volatile`, so a thread reading a non-null value sees the fully built response.
     */
    public static volatile AwWebResourceInterceptResponse emptyResponse;

    public final WebResourceResponseInfo response;
    public final boolean raisedException;
    /**
     * -1 when built with the exception-flag constructor.
     */
    public final long webContentsId;

    public AwWebResourceInterceptResponse(WebResourceResponseInfo response, boolean raisedException) {
        this.webContentsId = -1L;
        this.response = response;
        this.raisedException = raisedException;
    }

    public AwWebResourceInterceptResponse(WebResourceResponseInfo response, long webContentsId) {
        this.response = response;
        this.raisedException = false;
        this.webContentsId = webContentsId;
    }

    public final boolean getRaisedException() {
        return this.raisedException;
    }

    public final WebResourceResponseInfo getResponse() {
        return this.response;
    }

    public final long getWebContentsId() {
        return this.webContentsId;
    }

    public static AwWebResourceInterceptResponse getEmptyResourceResponse() {
        if (emptyResponse == null) {
            synchronized (AwWebResourceInterceptResponse.class) {
                // Built under the class lock with a zero-length stream, so every reader of the
                // shared response gets no bytes.
                AwWebResourceInterceptResponse tmpResponse = new AwWebResourceInterceptResponse(new WebResourceResponseInfo("text/plain", "UTF-8", new ByteArrayInputStream(new byte[0]), 0, null, Collections.emptyMap()), false);
                emptyResponse = tmpResponse;
            }
        }

        return emptyResponse;
    }
}
