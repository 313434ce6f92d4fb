/*
 * Receives the outcome of an enqueued Call, either a response or a failure.
 */
package com.bytedance.retrofit2;

public interface Callback2 {
    void onFailure(Call call, Throwable th);

    void onResponse(Call call, Response response);
}
