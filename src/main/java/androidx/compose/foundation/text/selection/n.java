/*
 * Captures a SelectableInfo, two ints, a SelectionLayout and a kotlin.g_2 so that
 * SelectionAdjustmentKt.b can run later as an argument-free Function0. The last value is kept in
 * an Object field and cast back on each call.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    public final SelectableInfo b;
    public final int c;
    public final int d;
    public final SelectionLayout e;
    public final Object f;

    public n(SelectableInfo selectableInfo, int i, int i2, SelectionLayout selectionLayout, kotlin.g_2 value) {
        this.b = selectableInfo;
        this.c = i;
        this.d = i2;
        this.e = selectionLayout;
        this.f = value;
    }

    @Override
    public final Object invoke() {
        return SelectionAdjustmentKt.b(this.b, this.c, this.d, this.e, (kotlin.g_2) this.f);
    }
}
