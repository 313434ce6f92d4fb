/*
 * Wraps an action so that invoke passes it to either the delete handler or the create handler of
 * the bottom button area.
 */
package io.mirozo.app.home.notes.components;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier implements Function0 {

    public final int kind;
    public final Function0 inner;

    public SwitchingSupplier(Function0 inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke() {
        // Only kind 0 deletes, and every other value creates.
        switch (kind) {
            case 0:
                return NoteBottomButtonAreaKt.invokeDelete(inner);
            case 1:
            default:
                return NoteBottomButtonAreaKt.invokeCreate(inner);
        }
    }
}
