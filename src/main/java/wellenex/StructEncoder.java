/*
 * Writes a fixed header for the default entry. It reserves that entry's size rounded up to 8
 * bytes, then writes the size and the version as two ints at the start offset.
 */
package wellenex;

public final class StructEncoder extends Encodable {
    public static final FieldDescriptor[] defaultEntries = {
        new FieldDescriptor(8, 0)
    };

    public static final FieldDescriptor defaultEntry = defaultEntries[0];

    @Override
    public final void encode(EncodeWriter encodeWriter) {
        FieldDescriptor entry = defaultEntry;
        DirectBufferWriter writer = encodeWriter.writer;
        // The offset is taken before reserve, so both ints land at the start of the reserved
        // region.
        int offset = writer.size;
        // For example, a size of 8 reserves 8 bytes and a size of 9 reserves 16.
        writer.reserve(entry.size + 7 & ~7); // rounds the size up to a multiple of 8
        writer.buffer.putInt(offset, entry.size); // dest, value
        writer.buffer.putInt(offset + 4, entry.version);
    }

    protected StructEncoder() {
        super(0);
    }
}
