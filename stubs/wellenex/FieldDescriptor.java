package wellenex;

/**
 * Stand-in for the bundled engine's mojo DataHeader (the engine's mojo bindings are not shipped
 * here): the size in bytes of a struct or array and its second header word, which is the struct's
 * version or the array's element count. version, flags and offset are that word under the other
 * names the engine's structs read it by.
 */
public class FieldDescriptor {
    public final int size;
    public final int elementsOrVersion;
    public final int version;
    public final int flags;
    public final int offset;

    public FieldDescriptor(int size, int elementsOrVersion) {
        this.size = size;
        this.elementsOrVersion = elementsOrVersion;
        this.version = elementsOrVersion;
        this.flags = elementsOrVersion;
        this.offset = elementsOrVersion;
    }
}
