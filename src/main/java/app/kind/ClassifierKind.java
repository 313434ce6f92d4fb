/*
 * Abstract descriptor kind that only passes its integer value to the superclass constructor.
 */
package app.kind;

public abstract class ClassifierKind extends com.bytedance.lark.nortavan_android.DescriptorKind {
    public ClassifierKind(int value) {
        super(value);
    }
}
