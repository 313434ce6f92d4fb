// Stand-in for the network SDK's interceptor chain: proceed hands the request to the next
// interceptor, and after the last one sends it with okhttp (url, method, headers, body) and reads
// the whole response.
package h8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import client.Request;
import com.bytedance.retrofit2.ResponseConverter;
import com.bytedance.retrofit2.RetrofitResponse;
import mime.TypedByteArray;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import request.Header2;

/**
 * Each proceed passes the next interceptor a chain whose index is one higher, until the okhttp
 * send. The call is kept in the shared current[0], and the response body is read whole into
 * memory.
 */
public final class InterceptorChain {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final List<String> BODY_METHODS = Arrays.asList("POST", "PUT", "PATCH", "PROPPATCH", "REPORT");

    public final List<RequestInterceptor> interceptors;
    public final int index;
    public final Request request;
    public final ResponseConverter converter;
    private final okhttp3.Call[] current;

    public InterceptorChain(List<RequestInterceptor> interceptors, Request request, ResponseConverter converter,
                            okhttp3.Call[] current) {
        this(interceptors, 0, request, converter, current);
    }

    private InterceptorChain(List<RequestInterceptor> interceptors, int index, Request request,
                             ResponseConverter converter, okhttp3.Call[] current) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
        this.converter = converter;
        this.current = current;
    }

    public RetrofitResponse proceed(Request request) throws IOException {
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(
                    new InterceptorChain(interceptors, index + 1, request, converter, current));
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Header2 header : request.headers) {
                builder.addHeader(header.name, header.value);
            }
        }
        RequestBody body = request.requestBody;
        if (body == null && request.body != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            request.body.writeTo(bytes);
            body = RequestBody.create(bytes.toByteArray(), MediaType.parse(request.body.mimeType()));
        }
        // okhttp rejects these methods without a body, so an empty one is given when the request
        // carries none.
        if (body == null && BODY_METHODS.contains(request.method)) {
            body = RequestBody.create(new byte[0], null);
        }
        okhttp3.Call call = HTTP.newCall(builder.method(request.method, body).build());
        current[0] = call;
        try (okhttp3.Response response = call.execute()) {
            List<Header2> headers = new ArrayList<>();
            for (int i = 0; i < response.headers().size(); i++) {
                headers.add(new Header2(response.headers().name(i), response.headers().value(i)));
            }
            ResponseBody responseBody = response.body();
            TypedByteArray typed = null;
            if (responseBody != null) {
                MediaType type = responseBody.contentType();
                typed = new TypedByteArray(type == null ? null : type.toString(), responseBody.bytes());
            }
            return new RetrofitResponse(new e8.Response(request.url, response.code(), headers, typed, null));
        }
    }
}
