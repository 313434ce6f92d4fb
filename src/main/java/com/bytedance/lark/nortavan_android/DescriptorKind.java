package com.bytedance.lark.nortavan_android;

/**
 * The shared base of the descriptor kinds in app.kind; each kind carries the int it was made with.
 */
public abstract class DescriptorKind {
    public final int value;

    public DescriptorKind(int value) {
        this.value = value;
    }
}
