/*
 * Abstract descriptor kind that only passes its integer value to the superclass constructor.
 */
package app.kind;

public abstract class KindBase extends com.bytedance.lark.nortavan_android.DescriptorKind {
    public KindBase(int value) {
        super(value);
    }
}
