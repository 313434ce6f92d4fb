// Stand-in for the network SDK's parsed service method: its RequestFactory, how the proxy returns
// (kind 0: suspend returning the body, 1: suspend returning the Response, 2: the adapted Call) and
// the call adapter; the response converter for the declared body type goes on the factory.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class ServiceMethod {
    public final RequestFactory requestFactory;
    public final int kind;
    public final CallAdapter callAdapter;

    private ServiceMethod(RequestFactory requestFactory, int kind, CallAdapter callAdapter) {
        this.requestFactory = requestFactory;
        this.kind = kind;
        this.callAdapter = callAdapter;
    }

    public static ServiceMethod parseAnnotations(Retrofit2 retrofit, Method method, DispatcherHolder holder) {
        RequestFactoryBuilder builder = new RequestFactoryBuilder(retrofit, method);
        RequestFactory factory = new RequestFactory(builder);
        factory.dispatcherHolder = holder;
        Annotation[] annotations = method.getAnnotations();
        int kind;
        Type bodyType;
        CallAdapter adapter;
        if (builder.isSuspend) {
            // Continuation<? super T>: T is the body, or Response<B> for the whole response.
            Type[] parameterTypes = method.getGenericParameterTypes();
            Type resultType = typeArgument(parameterTypes[parameterTypes.length - 1]);
            kind = Utils.getRawType(resultType) == Response.class ? 1 : 0;
            bodyType = kind == 1 ? typeArgument(resultType) : resultType;
            adapter = retrofit.callAdapter(Call.class, annotations);
        } else {
            kind = 2;
            bodyType = typeArgument(method.getGenericReturnType());
            adapter = retrofit.callAdapter(method.getGenericReturnType(), annotations);
        }
        if (bodyType != Object.class) {
            factory.setLastResponse(retrofit.responseBodyConverter(bodyType, annotations));
        }
        return new ServiceMethod(factory, kind, adapter);
    }

    // The first type argument (lower bound of a "? super" wildcard); Object for a raw type.
    private static Type typeArgument(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return Object.class;
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (argument instanceof WildcardType) {
            WildcardType wildcard = (WildcardType) argument;
            argument = wildcard.getLowerBounds().length > 0 ? wildcard.getLowerBounds()[0] : wildcard.getUpperBounds()[0];
        }
        return argument;
    }
}
