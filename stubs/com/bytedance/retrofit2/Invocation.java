// Stand-in for the network SDK's request tag naming the service method a Call was made for
// and the arguments it was called with.
package com.bytedance.retrofit2;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class Invocation {
    public final Method method;
    public final List<?> arguments;

    public Invocation(Method method) {
        this(method, Collections.emptyList());
    }

    public Invocation(Method method, List<?> arguments) {
        this.method = method;
        this.arguments = Collections.unmodifiableList(arguments);
    }
}
