// Stand-in for the reflection library's probe (R8 name w): a is true when the platform's own type
// variables equal only other native ones, found by comparing this class's type variable with an
// artificial one of the same name and declaration.
package com.google.common.reflect;

import java.lang.reflect.Type;

public final class w<X> {
    public static final boolean a =
            !w.class.getTypeParameters()[0].equals(new y_2(w.class, "X", new Type[0]));

    private w() {
    }
}
