/*
 * Maps an Integer to another Integer through TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2.
 * Variant 0 uses enterOffset, any other variant uses exitOffset, and the int result is boxed
 * again.
 */
package io.mirozo.app.home.components;

import kotlin.jvm.functions.Function1;

public final class IntMapper implements Function1 {
    public final int variant;

    public IntMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1) {
        int mapped;
        switch (this.variant) {
            case 0:
                // A null argument fails with NullPointerException at unboxing, in either branch.
                mapped = TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2.enterOffset(((Integer) p1).intValue());
                break;
            default:
                mapped = TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2.exitOffset(((Integer) p1).intValue());
                break;
        }
        return Integer.valueOf(mapped);
    }
}
