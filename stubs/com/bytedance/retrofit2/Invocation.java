// Stand-in for the network SDK's request tag naming the service method a Call was made for.
package com.bytedance.retrofit2;

import java.lang.reflect.Method;

public final class Invocation {
    public final Method method;

    public Invocation(Method method) {
        this.method = method;
    }
}
