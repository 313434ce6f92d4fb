/*
 * A no-argument callback that, when invoked, writes false into the Compose state it holds and
 * returns Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package io.mirozo.app.photopicker.picker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 执行时把给定的 Compose 状态置为 false。
 */
public final class ClearFlagAction implements Function0 {

    public final MutableState flag;

    public final int kind;

    public ClearFlagAction(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // Both branches do the same thing, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.flag.setValue(false);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
