// Stand-in for the network SDK's request interceptor (R8 package "h8"): sees each request on its
// way out through the chain and may change it or the response.
package h8;

import java.io.IOException;

import com.bytedance.retrofit2.RetrofitResponse;

public interface RequestInterceptor {
    RetrofitResponse intercept(InterceptorChain chain) throws IOException;
}
