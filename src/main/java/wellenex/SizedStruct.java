/*
 * Encodes a version int and a payload struct into a 32-byte struct: the header first, then the
 * version, the payload and an empty struct slot, written at positions 8, 16 and 24.
 */
package wellenex;

public final class SizedStruct extends Encodable {
    public static final FieldDescriptor STRUCT_INFO;
    public int version;
    public PayloadStruct payload;

    static {
        STRUCT_INFO = new FieldDescriptor(32, 0);
    }

    public SizedStruct() {
        super(32);
    }

    @Override
    public final void encode(EncodeWriter writer) {
        FieldDescriptor descriptor = SizedStruct.STRUCT_INFO;
        EncodeWriter encoder = new EncodeWriter(writer.state);
        encoder.writeHeader(descriptor);

        encoder.writeInt(this.version, 8);
        encoder.writeStruct(this.payload, 16, true);
        encoder.writeStruct((Encodable) null, 24, true);
    }
}
