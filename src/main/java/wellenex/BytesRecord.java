/*
 * Holds a name and three byte arrays, serialized as a 40-byte struct. The header comes first, then
 * the name at offset 8 and data, metadata and checksum at offsets 16, 24 and 32. encode and decode
 * use the same offsets in the same order, so a change to one must be matched in the other.
 */
package wellenex;

public final class BytesRecord extends Encodable {

    /**
     * The single layout, size 40 and version 0. decode passes it to readDataHeader, and encode
     * writes it as the header.
     */
    public static final FieldDescriptor[] LAYOUTS = {
        new FieldDescriptor(40, 0)
    };

    public static final FieldDescriptor STRUCT_INFO = LAYOUTS[0];

    public byte[] checksum;
    public byte[] data;
    public byte[] metadata;
    public String name;

    public BytesRecord() {
        super(40);
    }

    /**
     * The int argument is ignored; this builds the same 40-byte instance as the no-argument
     * constructor.
     */
    public BytesRecord(int unused) {
        super(40);
    }

    @Override
    public final void encode(EncodeWriter w) {
        EncodeWriter writer = new EncodeWriter(w.output);
        writer.writeDataHeader(STRUCT_INFO);
        writer.writeString(8, this.name, false);
        writer.writeBytes(this.data, 16, 0, -1);
        writer.writeBytes(this.metadata, 24, 0, -1);
        writer.writeBytes(this.checksum, 32, 0, -1);
    }

    public static BytesRecord decode(DecodeReader reader) {
        // A null reader returns null before the stack depth is touched.
        if (reader == null)
            return null;
        // The matching decrease sits in finally, so the depth is restored even when a read throws.
        reader.increaseStackDepth();

        try {
            reader.readDataHeader(LAYOUTS);
            BytesRecord record = new BytesRecord(0);
            record.name = reader.readString(8, false);
            record.data = reader.readBytes(16, 0, -1);
            record.metadata = reader.readBytes(24, 0, -1);
            record.checksum = reader.readBytes(32, 0, -1);
            return record;
        } finally {
            reader.decreaseStackDepth();
        }
    }
}
