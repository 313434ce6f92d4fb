/*
 * Holds the configuration that every service proxy shares: the converter and call-adapter factory
 * lists, the executors and a cache of parsed service methods. create builds a dynamic proxy whose
 * ServiceMethodHandler uses the cache and these lookups. Each lookup scans its factory list in
 * order and takes the first non-null result. Call-adapter, request-body and response-body lookups
 * fail with IllegalArgumentException naming each factory tried, while string conversion falls back
 * to toString.
 */
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import url.BaseUrl;
import melveren.interceptor.NetExecutor;

public final class Retrofit2 {
    public final List<CallAdapterFactory> callAdapterFactories;
    public final Executor callbackExecutor;
    public final List<ConverterFactory> converterFactories;
    public final Executor converterExecutor;
    public final BaseUrl client;
    public final BaseUrl baseUrl;
    public final List extraFactories;
    /**
     * Keyed by Method and filled by ServiceMethodHandler while it holds a lock on this map, so
     * each method is parsed once per Retrofit2.
     */
    public final ConcurrentHashMap serviceMethodCache;
    public static volatile CopyOnWriteArrayList sharedCallbacks;

    public Retrofit2(BaseUrl client, BaseUrl baseUrl, CopyOnWriteArrayList extraFactories, ArrayList converterFactories, ArrayList callAdapterFactories, NetExecutor converterExecutor, Executor callbackExecutor) {
        this.serviceMethodCache = new ConcurrentHashMap();
        new ConcurrentHashMap();
        this.client = client;
        this.baseUrl = baseUrl;
        this.extraFactories = extraFactories;
        // The lists are wrapped read-only so lookups see a fixed order. The wrappers are views, so
        // later changes to the caller's lists would still show through.
        this.converterFactories = Collections.unmodifiableList(converterFactories);
        this.callAdapterFactories = Collections.unmodifiableList(callAdapterFactories);
        this.converterExecutor = converterExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    public final CallAdapter callAdapter(Type type, Annotation[] annotations) {
        Utils.checkNotNull(type, "returnType == null");
        Utils.checkNotNull(annotations, "annotations == null");
        List list = this.callAdapterFactories;
        // The scan starts just past the first null entry, so factories before a null are skipped;
        // with no null, indexOf gives -1 and the scan starts at 0. For example, [A, null, B, C]
        // tries B and then C.
        int indexOf = list.indexOf(null) + 1;
        int size = list.size();
        for (int i = indexOf; i < size; i++) {
            CallAdapter createCallAdapter = ((CallAdapterFactory) list.get(i)).createCallAdapter(type, annotations);
            if (createCallAdapter != null) {
                return createCallAdapter;
            }
        }
        StringBuilder stringBuilder = new StringBuilder("Could not locate call adapter for ");
        stringBuilder.append(type);
        stringBuilder.append(".\n");
        stringBuilder.append("  Tried:");
        int size2 = list.size();
        // Reuses the same start index so the message lists exactly the factories that were tried.
        while (indexOf < size2) {
            stringBuilder.append("\n   * ");
            stringBuilder.append(((CallAdapterFactory) list.get(indexOf)).getClass().getName());
            indexOf++;
        }
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public final <T> T create(Class<T> cls) {
        // Only an interface with no superinterfaces is accepted, so every method the proxy sees is
        // declared by cls itself or by Object.
        if (!cls.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else if (cls.getInterfaces().length <= 0) {
            // Each proxy gets its own handler, but all of them share this instance's cache and
            // factories.
            return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, new ServiceMethodHandler(this, cls));
        } else {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
    }

    public final Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] methodAnnotations) {
        Utils.checkNotNull(type, "type == null");
        Utils.checkNotNull(methodAnnotations, "methodAnnotations == null");
        List list = this.converterFactories;
        // Uses the same null-entry skip as callAdapter; each factory is offered only the type.
        int indexOf = list.indexOf(null) + 1;
        int size = list.size();
        for (int i = indexOf; i < size; i++) {
            Converter requestBodyConverter = ((ConverterFactory) list.get(i)).requestBodyConverter(type);
            if (requestBodyConverter != null) {
                return requestBodyConverter;
            }
        }
        StringBuilder stringBuilder = new StringBuilder("Could not locate RequestBody converter for ");
        stringBuilder.append(type);
        stringBuilder.append(".\n");
        stringBuilder.append("  Tried:");
        int size2 = list.size();
        while (indexOf < size2) {
            stringBuilder.append("\n   * ");
            stringBuilder.append(((ConverterFactory) list.get(indexOf)).getClass().getName());
            indexOf++;
        }
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public final Converter responseBodyConverter(Type type, Annotation[] annotations) {
        Utils.checkNotNull(type, "type == null");
        Utils.checkNotNull(annotations, "annotations == null");
        List list = this.converterFactories;
        // Uses the same skip rule; the annotations reach each factory, which lets
        // BuiltInConverterFactory honour @Streaming.
        int indexOf = list.indexOf(null) + 1;
        int size = list.size();
        for (int i = indexOf; i < size; i++) {
            Converter responseBodyConverter = ((ConverterFactory) list.get(i)).responseBodyConverter(type, annotations);
            if (responseBodyConverter != null) {
                return responseBodyConverter;
            }
        }
        StringBuilder stringBuilder = new StringBuilder("Could not locate TypedInput converter for ");
        stringBuilder.append(type);
        stringBuilder.append(".\n");
        stringBuilder.append("  Tried:");
        int size2 = list.size();
        while (indexOf < size2) {
            stringBuilder.append("\n   * ");
            stringBuilder.append(((ConverterFactory) list.get(indexOf)).getClass().getName());
            indexOf++;
        }
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public final Converter stringConverter(Type type, Annotation[] annotations) {
        Utils.checkNotNull(type, "type == null");
        List list = this.converterFactories;
        int size = list.size();
        // Scans from index 0 rather than from past a null entry, and never fails: with no match,
        // TO_STRING returns value.toString().
        for (int i = 0; i < size; i++) {
            Converter stringConverter = ((ConverterFactory) list.get(i)).stringConverter(type);
            if (stringConverter != null) {
                return stringConverter;
            }
        }
        return BuiltInConverter.TO_STRING;
    }
}
