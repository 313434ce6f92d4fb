/*
 * Maps a requested type to one of the BuiltInConverter constants and returns null for types it
 * does not handle, so Retrofit2 moves on to the next factory. For response bodies it distinguishes
 * a raw TypedInput, String, Void and Kotlin Unit; for request bodies it accepts any RequestBody
 * subtype.
 */
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import request.Header2;
import http.Streaming;
import kotlin.Unit;
import mime.RequestBody;
import mime.TypedInput;

public final class BuiltInConverterFactory extends ConverterFactory {
    /**
     * Starts false, so Unit is matched only after something sets it to true. It is cleared for
     * good the first time the Unit class cannot be loaded.
     */
    public boolean kotlinAvailable;

    @Override
    public final Converter streamingConverter(Type type) {
        if (type == Header2.class) {
            return BuiltInConverter.RESPONSE_BODY_PASSTHROUGH;
        }
        return null;
    }

    @Override
    public final Converter objectConverter(Type type) {
        if (type == Object.class) {
            return BuiltInConverter.OBJECT_PASSTHROUGH;
        }
        return null;
    }

    @Override
    public final Converter requestBodyConverter(Type type) {
        // Compares the raw type, so subclasses and parameterised forms of RequestBody match as
        // well.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return BuiltInConverter.BODY_TO_TYPED_OUTPUT;
        }
        return null;
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotations) {
        if (type == TypedInput.class) {
            // A @Streaming TypedInput is handed on unread; without the annotation the whole body
            // is buffered into memory first.
            if (Utils.isAnnotationPresent(annotations, Streaming.class)) {
                return BuiltInConverter.RESPONSE_INPUT;
            }
            return BuiltInConverter.BYTES_FROM_STREAM;
        }
        if (type == String.class) {
            return BuiltInConverter.STRING_FROM_BODY;
        }
        if (type == Void.class) {
            return BuiltInConverter.VOID_BODY;
        }
        if (this.kotlinAvailable) {
            try {
                if (type == Unit.class) {
                    return BuiltInConverter.UNIT_DISCARD;
                }
            } catch (NoClassDefFoundError unused) {
                this.kotlinAvailable = false;
            }
        }
        return null;
    }

    @Override
    public final Converter stringConverter(Type type) {
        if (type == String.class) {
            return BuiltInConverter.STRING_TO_BODY;
        }
        return null;
    }
}
