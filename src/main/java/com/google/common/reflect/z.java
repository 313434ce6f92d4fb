// Stand-in for the reflection library's proxy handler (R8 name z) behind an artificial TypeVariable:
// b is the type variable's data; the TypeVariable methods are answered from it.
package com.google.common.reflect;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class z implements InvocationHandler {
    public final y_2 b;

    public z(y_2 b) {
        this.b = b;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return b.equals(args[0]);
            case "hashCode":
                return b.hashCode();
            case "toString":
            case "getName":
            case "getTypeName":
                return (String) b.d;
            case "getGenericDeclaration":
                return (GenericDeclaration) b.c;
            case "getBounds":
                return ((ImmutableList<?>) b.e).toArray(new Type[0]);
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
