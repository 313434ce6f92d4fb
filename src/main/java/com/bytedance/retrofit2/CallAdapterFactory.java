/*
 * Builds a CallAdapter for a return type and its annotations; a null result makes Retrofit2 try
 * the next factory.
 */
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class CallAdapterFactory {
    public abstract CallAdapter createCallAdapter(Type type, Annotation[] annotations);
}
