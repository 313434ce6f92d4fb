// Stand-in for the network SDK's request object (client.Request, which Call.request() returns; the
// same request is named request.Request2 / e8.Request2 elsewhere): what RequestFactory built from a
// service method call - method, url, headers, body and the tags map (the Invocation among them);
// interceptors rebuild it through toBuilder().
package client;

import java.util.List;
import java.util.Map;

import request.Header2;

public final class Request {
    public final String method;
    public final String url;
    public final List<Header2> headers;
    public final mime.RequestBody body;
    public final okhttp3.RequestBody requestBody;
    public final int timeout;
    public final int writeTimeout;
    public final boolean hasBody;
    public final int retryCount;
    public final boolean isFormEncoded;
    public final int priority;
    public final Object extraInfo;
    public final String name;
    public final Map<Class<?>, Object> tags;
    public boolean skipVerify;
    public boolean needCommonParams;
    public com.bytedance.retrofit2.ResponseConverter converter;
    public Object traceConfig;

    public Request(String method, String url, List<Header2> headers, mime.RequestBody body,
                   okhttp3.RequestBody requestBody, int timeout, int writeTimeout, boolean hasBody,
                   int retryCount, boolean isFormEncoded, int priority, Object extraInfo, String name,
                   Map<Class<?>, Object> tags) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.requestBody = requestBody;
        this.timeout = timeout;
        this.writeTimeout = writeTimeout;
        this.hasBody = hasBody;
        this.retryCount = retryCount;
        this.isFormEncoded = isFormEncoded;
        this.priority = priority;
        this.extraInfo = extraInfo;
        this.name = name;
        this.tags = tags;
    }

    public String getUrl() {
        return url;
    }

    // The service method call's arguments (from the Invocation tag); empty without one.
    public Object[] getArgs() {
        Object invocation = tags == null ? null : tags.get(com.bytedance.retrofit2.Invocation.class);
        return invocation == null ? new Object[0] : ((com.bytedance.retrofit2.Invocation) invocation).arguments.toArray();
    }

    // The first header of that name, ignoring case; null when there is none.
    public Header2 getHeader(String name) {
        if (headers != null) {
            for (Header2 header : headers) {
                if (header.name.equalsIgnoreCase(name)) {
                    return header;
                }
            }
        }
        return null;
    }

    public RequestBuilder toBuilder() {
        return new RequestBuilder(this);
    }
}
