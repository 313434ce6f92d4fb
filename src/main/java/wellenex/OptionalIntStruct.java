package wellenex;

/**
 * 16 bytes: an 8-byte header, a presence bit at 8 and the int at 12.
 */
public final class OptionalIntStruct extends Encodable {

    public static final FieldDescriptor STRUCT_INFO = (new FieldDescriptor[]{new FieldDescriptor(16, 0)})[0];

    public Integer optionalValue;

    public OptionalIntStruct() {
        super(16);
    }

    @Override
    public final void encode(EncodeWriter output) {
        FieldDescriptor header = STRUCT_INFO;
        DirectBufferWriter writer = output.output;
        int offset = writer.size;
        // Round the struct size up to an 8-byte boundary.
        writer.reserve((header.size + 7) & -8);
        writer.buffer.putInt(offset + 0, header.size);
        writer.buffer.putInt(offset + 4, header.version);
        Integer value = this.optionalValue;
        boolean present = value != null;
        // A null value writes 0, so only the presence bit tells null apart from an actual zero.
        int raw = present ? value : 0;
        // Bit 0 of the byte after the header marks the value as present.
        if (present) {
            writer.buffer.put(offset + 8, (byte) (writer.buffer.get(offset + 8) | 1));
        }
        // The int is always written, present or not.
        writer.buffer.putInt(offset + 12, raw);
    }
}
