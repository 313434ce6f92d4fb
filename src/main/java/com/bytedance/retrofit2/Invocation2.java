// Stand-in for the HTTP SDK's call that ServiceMethodHandler builds for one service method invocation:
// it turns the arguments into a request through the method's RequestFactory (url, headers, body) and
// sends it once through the retrofit instance's interceptors to okhttp: execute blocks, enqueue runs it
// on the retrofit's http executor at the method's @y_2 priority. The body goes through the factory's
// response converter when one is set.
package com.bytedance.retrofit2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import client.Request;
import h8.InterceptorChain;
import h8.RequestInterceptor;

public final class Invocation2 implements Call {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public final RequestFactory requestFactory;
    public final Object[] args;
    private volatile boolean canceled;
    private final okhttp3.Call[] current = new okhttp3.Call[1];

    public Invocation2(RequestFactory requestFactory, Object[] args) {
        this.requestFactory = requestFactory;
        this.args = args;
    }

    @Override
    public Request request() {
        return requestFactory.buildRequest(null, args);
    }

    // The retrofit instance's interceptors (RequestInterceptor entries of its interceptor list) see the
    // request in order; the chain's end sends it.
    private e8.Response send() throws IOException {
        Request request = request();
        List<RequestInterceptor> interceptors = new ArrayList<>();
        for (Object entry : requestFactory.getAdapterFactories()) {
            if (entry instanceof RequestInterceptor) {
                interceptors.add((RequestInterceptor) entry);
            }
        }
        if (canceled) {
            throw new IOException("Canceled");
        }
        return new InterceptorChain(interceptors, request, request.converter, current).proceed(request).response;
    }

    @Override
    public Response execute() throws IOException {
        e8.Response response = send();
        Object value = response.body;
        Converter converter = requestFactory.getLastResponse();
        if (value != null && converter != null) {
            value = converter.convert(value);
        }
        return new Response(response.statusCode, value);
    }

    @Override
    public void enqueue(final Callback2 callback) {
        f8.Priority priority = requestFactory.getJavaMethod().getAnnotation(f8.Priority.class);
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
        okhttp3.Call call = current[0];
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
