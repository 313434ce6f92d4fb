// Stand-in for the network SDK's result of an interceptor chain: the raw response it ended with.
package com.bytedance.retrofit2;

public final class RetrofitResponse {
    public final e8.Response response;

    public RetrofitResponse(e8.Response response) {
        this.response = response;
    }
}
