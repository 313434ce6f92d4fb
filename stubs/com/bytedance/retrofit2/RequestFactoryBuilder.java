// Stand-in for the network SDK's parser of one service method: reads the method's and its
// parameters' annotations (the f8 annotations of the app's service interfaces) into what
// RequestFactory keeps; a Kotlin suspend method's last parameter is its continuation.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import request.Header2;

public final class RequestFactoryBuilder {
    public final Retrofit2 retrofit;
    public final Method javaMethod;
    public String httpMethod;
    public String relativeUrl = "";
    public final ArrayList<Header2> headerLines = new ArrayList<>();
    public final String rawHeaders = "";
    public boolean hasBody;
    public final boolean isFormEncoded = false;
    public final boolean isMultipart = false;
    public final ParameterHandler[] parameterHandlers;
    public boolean isSuspend;
    public final int timeout = 0;
    public final int writeTimeout = 0;
    public final String contentType = null;
    public final boolean isEmptyBody = false;
    public final int retryCount = 0;
    public final ResponseConverter bodyConverter = null;
    public final boolean allowBody = false;

    public RequestFactoryBuilder(Retrofit2 retrofit, Method method) {
        this.retrofit = retrofit;
        this.javaMethod = method;
        for (Annotation annotation : method.getAnnotations()) {
            // Only @GET is read here, so a method that carries just another HTTP method annotation
            // keeps httpMethod null and throws below, whereas the SDK's parser, like Retrofit's,
            // also accepts @POST and the other method annotations named in that message.
            if (annotation instanceof f8.GET) {
                httpMethod = "GET";
                hasBody = false;
            }
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException("HTTP method annotation is required (e.g., @GET, @POST, etc.). "
                    + method.getDeclaringClass().getName() + "." + method.getName());
        }
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        parameterHandlers = new ParameterHandler[types.length];
        for (int i = 0; i < types.length; i++) {
            if (i == types.length - 1 && types[i] == Continuation.class) {
                isSuspend = true;
                break;
            }
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof f8.Url) {
                    parameterHandlers[i] = new ParameterHandler.RelativeUrl();
                } else if (annotation instanceof f8.QueryMap) {
                    parameterHandlers[i] = new ParameterHandler.QueryMap(((f8.QueryMap) annotation).encode());
                } else if (annotation instanceof f8.AddCommonParams) {
                    parameterHandlers[i] = new ParameterHandler.AddCommonParams();
                } else if (annotation instanceof f8.HeaderList) {
                    parameterHandlers[i] = new ParameterHandler.HeaderList();
                }
            }
            if (parameterHandlers[i] == null) {
                throw new IllegalArgumentException("No retrofit annotation found. (parameter #" + (i + 1) + ") of "
                        + method.getDeclaringClass().getName() + "." + method.getName());
            }
        }
    }
}
