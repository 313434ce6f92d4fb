// Stand-in for the type helper of the reflection library merged into this SDK (R8 name a0_2):
// b rejects primitive classes where a type variable's bound is expected.
package com.google.common.reflect;

import java.lang.reflect.Type;

public final class a0_2 {
    private a0_2() {
    }

    public static void b(Type[] types, String usedAs) {
        for (Type type : types) {
            if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
                throw new IllegalArgumentException("Primitive type '" + type + "' used as " + usedAs);
            }
        }
    }
}
