/*
 * Encodes an 8-byte struct that holds only the size and version header, with no payload.
 */
package wellenex;

public final class LongField extends Encodable {

    // Writes the struct header (size, version).
    @Override
    public final void encode(EncodeWriter wc) {
        FieldDescriptor layout = LAYOUT;
        DirectBufferWriter writer = wc.writer;
        int begin = writer.size;
        // Rounds the size up to a multiple of 8: (8 + 7) & ~7 = 8, exactly the header.
        writer.reserve((layout.size + 7) & ~7);
        writer.buffer.putInt(begin, layout.size);
        writer.buffer.putInt(begin + 4, layout.version);
    }

    public static final FieldDescriptor[] LAYOUTS = new FieldDescriptor[] { new FieldDescriptor(8, 0) };

    protected LongField() {
        super(0);
    }

    public static final FieldDescriptor LAYOUT = LAYOUTS[0];
}
