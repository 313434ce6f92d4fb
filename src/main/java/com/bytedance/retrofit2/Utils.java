/*
 * Static reflection helpers. checkNotNull guards an argument and returns it for inline use.
 * getRawType reduces a java.lang.reflect.Type to the Class it erases to. isAnnotationPresent scans
 * an annotation array by type.
 */
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Argument checks and type helpers used by the factory lookups.
 */
final class Utils {
    /**
     * Private, so the class only holds static methods.
     */
    private Utils() {
    }

    static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    static Class<?> getRawType(Type type) {
        // A null type fails here with "type == null" rather than later.
        checkNotNull(type, "type == null");
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Generic array: for List<String>[], the component resolves to List, and an empty List
        // array yields List[].class.
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
        }
        // Type variables become Object, ignoring declared bounds.
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        // Uses the first upper bound: ? extends Number gives Number; ? super Integer, whose upper
        // bound is Object, gives Object.
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + type.getClass().getName());
    }

    /**
     * Matches with isInstance; an empty array gives false.
     */
    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
