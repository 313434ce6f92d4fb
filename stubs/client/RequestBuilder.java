// Stand-in for the network SDK's request builder: a copy of a request whose url and headers can be
// replaced before build() makes the new request (everything else carried over).
package client;

import java.util.List;

import request.Header2;

public final class RequestBuilder {
    private final Request source;
    public String url;
    public List<Header2> headers;

    RequestBuilder(Request source) {
        this.source = source;
        this.url = source.url;
        this.headers = source.headers;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Request build() {
        Request request = new Request(source.method, url, headers, source.body, source.requestBody, source.timeout,
                source.writeTimeout, source.hasBody, source.retryCount, source.isFormEncoded, source.priority,
                source.extraInfo, source.name, source.tags);
        request.skipVerify = source.skipVerify;
        request.needCommonParams = source.needCommonParams;
        request.converter = source.converter;
        request.traceConfig = source.traceConfig;
        return request;
    }
}
