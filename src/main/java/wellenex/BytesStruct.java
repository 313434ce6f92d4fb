/*
 * Encodes and decodes a 32-byte struct made of a header and three byte-array fields at offsets 8,
 * 16 and 24. read and write use the same offsets and arguments for each field, so a change to one
 * must be matched in the other.
 */
package wellenex;

/**
 * Struct of three byte arrays.
 */
public final class BytesStruct extends Encodable {
    public static final FieldDescriptor[] FIELDS = {new FieldDescriptor(32, 0)};
    public static final FieldDescriptor PRIMARY_FIELD = FIELDS[0];
    public byte[] keyBytes;
    public byte[] valueBytes;
    public byte[] nonceBytes;

    public BytesStruct() {
        super(32);
    }

    /**
     * A null reader gives null. The stack depth raised here is lowered in finally, even when the
     * header or a byte read throws.
     */
    public static BytesStruct read(DecodeReader decodeReader) {
        if (decodeReader == null) {
            return null;
        }
        decodeReader.increaseStackDepth();
        BytesStruct struct = new BytesStruct(0);
        try {
            decodeReader.readHeader(FIELDS);
            // The middle field passes 0 as its second argument where the outer two pass 1, and
            // write passes the same values.
            struct.keyBytes = decodeReader.readBytes(8, 1, -1);
            struct.valueBytes = decodeReader.readBytes(16, 0, -1);
            struct.nonceBytes = decodeReader.readBytes(24, 1, -1);
            return struct;
        } finally {
            decodeReader.decreaseStackDepth();
        }
    }

    public BytesStruct(int i) {
        super(32);
    }

    @Override
    public final void write(EncodeWriter encodeWriter) {
        EncodeWriter encoder = new EncodeWriter(encodeWriter.state);
        encoder.writeHeader(PRIMARY_FIELD);
        encoder.writeBytes(this.keyBytes, 8, 1, -1);
        encoder.writeBytes(this.valueBytes, 16, 0, -1);
        encoder.writeBytes(this.nonceBytes, 24, 1, -1);
    }
}
