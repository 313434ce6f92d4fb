package wellenex;

/**
 * Fixed 16-byte struct: an 8-byte header followed by a flag byte.
 */
public final class FlaggedStruct extends Encodable {

    public static final FieldDescriptor STRUCT_INFO = (new FieldDescriptor[]{new FieldDescriptor(16, 0)})[0];

    // Stored as bit 0 of the byte that follows the header.
    public boolean hasFlag;

    public FlaggedStruct() {
        super(16);
    }

    @Override
    public final void encode(EncodeWriter output) {
        FieldDescriptor header = STRUCT_INFO;
        DirectBufferWriter writer = output.output;
        // Offsets are measured from the writer size taken before reserving, so they are relative
        // to this struct's start.
        int offset = writer.size;
        // Round the struct size up to an 8-byte boundary.
        writer.reserve((header.size + 7) & ~7);
        writer.buffer.putInt(offset, header.size);
        writer.buffer.putInt(offset + 4, header.version);
        if (this.hasFlag) {
            writer.buffer.put(offset + 8, (byte) (writer.buffer.get(offset + 8) | 1));
        }
    }
}
