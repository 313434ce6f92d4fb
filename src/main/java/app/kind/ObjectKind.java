/*
 * Final descriptor kind with a single shared constant, OBJECT_KIND, created with value 17.
 */
package app.kind;

public final class ObjectKind extends com.bytedance.lark.nortavan_android.DescriptorKind {
    public static final ObjectKind OBJECT_KIND = new ObjectKind(17);

    public ObjectKind(int value) {
        super(value);
    }
}
