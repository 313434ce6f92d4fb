/*
 * Supplier holding one object whose type depends on the variant. Variant 0 treats it as a Window
 * and returns TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2.fromWindow of it. Any other variant
 * treats it as a List and returns its size, read anew on each call.
 */
package io.mirozo.app.home.components;

import android.view.Window;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SizeProvider implements Function0 {
    public final int variant;
    public final Object $context$iv;

    public SizeProvider(Object obj, int i) {
        this.variant = i;
        this.$context$iv = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return TaskNotifyBottomSheetKt$TaskNotifyBottomSheet$2.fromWindow((Window) this.$context$iv);
            default:
                return Integer.valueOf(((List) this.$context$iv).size());
        }
    }
}
