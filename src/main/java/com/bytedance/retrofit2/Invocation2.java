// Stand-in for the HTTP SDK's call that ServiceMethodHandler builds for one service method invocation:
// it turns the arguments into a request through the method's RequestFactory (url, headers, body) and
// sends it once with okhttp: execute blocks, enqueue runs it on the retrofit instance's http executor
// at the method's @y_2 priority. The body goes through the factory's response converter when one is set.
package com.bytedance.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import client.Request;
import mime.TypedByteArray;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import request.Header2;

public final class Invocation2 implements Call {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public final RequestFactory requestFactory;
    public final Object[] args;
    private volatile boolean canceled;
    private volatile okhttp3.Call httpCall;

    public Invocation2(RequestFactory requestFactory, Object[] args) {
        this.requestFactory = requestFactory;
        this.args = args;
    }

    @Override
    public Request request() {
        return requestFactory.buildRequest(null, args);
    }

    private okhttp3.Call newHttpCall() {
        Request request = request();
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
        if (body == null && java.util.Arrays.asList("POST", "PUT", "PATCH", "PROPPATCH", "REPORT").contains(request.method)) {
            body = RequestBody.create(new byte[0], null);
        }
        okhttp3.Call call = HTTP.newCall(builder.method(request.method, body).build());
        httpCall = call;
        if (canceled) {
            call.cancel();
        }
        return call;
    }

    private Response toResponse(okhttp3.Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            Object value = null;
            if (body != null) {
                MediaType type = body.contentType();
                value = new TypedByteArray(type == null ? null : type.toString(), body.bytes());
            }
            Converter converter = requestFactory.getLastResponse();
            if (value != null && converter != null) {
                value = converter.convert(value);
            }
            return new Response(response.code(), value);
        }
    }

    @Override
    public Response execute() throws IOException {
        return toResponse(newHttpCall().execute());
    }

    @Override
    public void enqueue(final Callback2 callback) {
        f8.y_2 priority = requestFactory.getJavaMethod().getAnnotation(f8.y_2.class);
        final int level = priority == null ? 1 : priority.value();
        final int sequence = SEQUENCE.incrementAndGet();
        requestFactory.getCallbackExecutor().execute(new PriorityCall() {
            @Override
            public void run() {
                Response response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    callback.onFailure(Invocation2.this, t);
                    return;
                }
                callback.onResponse(Invocation2.this, response);
            }

            @Override
            public int getPriority() {
                return level;
            }

            @Override
            public boolean isDirectDispatch() {
                return false;
            }

            @Override
            public int getSequence() {
                return sequence;
            }
        });
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = httpCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call clone() {
        return new Invocation2(requestFactory, args);
    }
}
