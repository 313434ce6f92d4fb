/*
 * Turns an invocation into a Call and reports the response type it targets.
 */
package com.bytedance.retrofit2;

import java.lang.reflect.Type;

public interface CallAdapter {
    Call adapt(Invocation2 invocation);

    Type responseType();
}
