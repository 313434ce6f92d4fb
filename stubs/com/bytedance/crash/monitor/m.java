// Stand-in for an R8-merged helper of the crash SDK: l() is the null check Kotlin puts after a
// platform call (Intrinsics.checkNotNullExpressionValue under its merged name).
package com.bytedance.crash.monitor;

public final class m {
    private m() {
    }

    public static void l(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
