/*
 * Final descriptor kind with a single shared constant, NULL_KIND, created with value 17.
 */
package app.kind;

public final class NullKind extends com.bytedance.lark.nortavan_android.DescriptorKind {
    public static final NullKind NULL_KIND = new NullKind(17);

    public NullKind(int value) {
        super(value);
    }
}
