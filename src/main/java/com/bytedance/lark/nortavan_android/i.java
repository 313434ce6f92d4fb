package com.bytedance.lark.nortavan_android;

/**
 * The shared base of the descriptor kinds in app.kind; each kind carries the int it was made with.
 */
public abstract class i {
    public final int value;

    public i(int value) {
        this.value = value;
    }
}
