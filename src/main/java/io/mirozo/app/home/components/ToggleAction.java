/*
 * Click callback that reports the opposite of a boolean captured at construction. In each variant
 * alike, invoke passes !$current, boxed, to $onChange and returns Unit.
 */
package io.mirozo.app.home.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int variant;
    public final Function1 $onChange;
    public final boolean $current;

    public ToggleAction(int variant, boolean current, Function1 onChange) {
        this.variant = variant;
        this.$onChange = onChange;
        // $current never changes after construction, so repeated calls send the same value; for
        // example, true gives false every time.
        this.$current = current;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Boolean toggled = !this.$current;
                this.$onChange.invoke(toggled);
                break;
            default:
                Boolean toggled2 = !this.$current;
                this.$onChange.invoke(toggled2);
                break;
        }
        return Unit.INSTANCE;
    }
}
