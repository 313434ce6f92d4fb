/*
 * Abstract descriptor kind that only passes its integer value to the superclass constructor.
 */
package app.kind;

public abstract class CallableKind extends com.bytedance.lark.nortavan_android.DescriptorKind {
    public CallableKind(int value) {
        super(value);
    }
}
