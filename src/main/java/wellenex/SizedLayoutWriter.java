/*
 * Encodable whose write appends a fixed header to the writer's DirectBufferWriter: size and offset
 * from defaultLayout at the current end, then an optional flag bit.
 */
package wellenex;

import java.nio.ByteBuffer;

public final class SizedLayoutWriter extends Encodable {

    public static final FieldDescriptor[] layouts;

    public static final FieldDescriptor defaultLayout;

    static {
        layouts = new FieldDescriptor[]{ new FieldDescriptor(16, 0) };
        defaultLayout = layouts[0];
    }

    /**
     * When true, write sets bit 0 of the byte following the two header ints.
     */
    public boolean flagged;

    public SizedLayoutWriter() {
        super(16);
    }

    @Override
    public final void write(EncodeWriter writer) {
        FieldDescriptor layout =  SizedLayoutWriter.defaultLayout;
        DirectBufferWriter direct = writer.buffer;
        int offset = direct.size;
        // Rounds the reservation up to a multiple of 8: 16 stays 16, a size of 13 would become 16.
        direct.reserve((layout.size + 7) & ~7);
        direct.buffer.putInt(offset, layout.size);
        direct.buffer.putInt(offset + 4, layout.offset);
        if (flagged) {
            ByteBuffer buffer = direct.buffer;
            // ORs in bit 0 so other bits of that byte survive; when flagged is false the byte is
            // not written at all.
            buffer.put(offset + 8, (byte)(buffer.get(offset + 8) | 1));
        }
    }

    public SizedLayoutWriter(int unused) {
        super(16);
    }
};
