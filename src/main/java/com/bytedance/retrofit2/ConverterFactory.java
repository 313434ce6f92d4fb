/*
 * Supplies converters by type for request bodies, response bodies, streaming, plain objects and
 * strings. The last three default to null, meaning this factory offers none, so subclasses
 * override only what they support.
 */
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract Converter requestBodyConverter(Type type);

    public abstract Converter responseBodyConverter(Type type, Annotation[] annotations);

    public Converter streamingConverter(Type type) {
        return null;
    }

    public Converter objectConverter(Type type) {
        return null;
    }

    public Converter stringConverter(Type type) {
        return null;
    }
}
