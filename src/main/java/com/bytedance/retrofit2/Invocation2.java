// Stand-in for the HTTP SDK's call that ServiceMethodHandler builds for one service method invocation:
// it turns the arguments into a request through the method's RequestFactory and sends it once with
// okhttp (execute blocking, enqueue on okhttp's dispatcher); the body string goes through the
// factory's response converter when one is set.
package com.bytedance.retrofit2;

import java.io.IOException;

import client.Request;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public final class Invocation2 implements Call {
    private static final OkHttpClient HTTP = new OkHttpClient();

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
        return new Request(requestFactory.buildRequest(null, args).getUrl());
    }

    private okhttp3.Call newHttpCall() {
        String method = requestFactory.getHttpMethod();
        okhttp3.RequestBody body = okhttp3.internal.http.HttpMethod.requiresRequestBody(method)
                ? okhttp3.RequestBody.create(new byte[0], null) : null;
        okhttp3.Call call = HTTP.newCall(new okhttp3.Request.Builder().url(request().getUrl()).method(method, body).build());
        httpCall = call;
        if (canceled) {
            call.cancel();
        }
        return call;
    }

    private Response toResponse(okhttp3.Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            Object value = body == null ? null : body.string();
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
        newHttpCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(Invocation2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                try {
                    callback.onResponse(Invocation2.this, toResponse(response));
                } catch (IOException e) {
                    callback.onFailure(Invocation2.this, e);
                }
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
