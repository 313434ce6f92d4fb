/*
 * Encodes one int as a 16-byte struct: a size-and-version header, followed by the value at offset
 * 8.
 */
package wellenex;

public final class IntField extends Encodable {
    public int value;

    // Writes the struct header (size, version) followed by the int value.
    @Override
    public final void encode(EncodeWriter wc) {
        FieldDescriptor layout = LAYOUT;
        DirectBufferWriter writer = wc.writer;
        int begin = writer.size;
        // Reserves the struct size rounded up to 8 bytes; for size 16, (16 + 7) & ~7 = 16, so
        // there is no padding.
        writer.reserve((layout.size + 7) & ~7);
        writer.buffer.putInt(begin, layout.size);
        writer.buffer.putInt(begin + 4, layout.version);
        writer.buffer.putInt(begin + 8, value);
    }

    public static final FieldDescriptor[] LAYOUTS = new FieldDescriptor[]{ new FieldDescriptor(16, 0)};

    public IntField() {
        super(16);
    }

    public static final FieldDescriptor LAYOUT = LAYOUTS[0];
}
