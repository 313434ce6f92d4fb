/*
 * Encodes and decodes a 24-byte struct holding a handle at offset 8 and a pointer to a nested
 * message at offset 16. parseFrom reads the struct header against FIELDS, wraps the handle in a
 * StringField, and decodes the nested message's data and index fields when a nested decoder is
 * returned; writeTo writes the same offsets back in the same order. Depth counters on both
 * decoders are lowered in finally blocks, so a read that throws still unwinds them.
 */
package wellenex;

public final class ProtoHeader extends Encodable {

    public static final FieldDescriptor[] FIELDS = {
            new FieldDescriptor(24, 0),
    };

    public static final FieldDescriptor HEADER_FIELD = FIELDS[0];
    public StringField stringField;

    public NestedMessage nestedMessage;

    /**
     * The version argument is ignored; the size 24 passed to super matches the single FIELDS
     * entry.
     */
    public ProtoHeader(int version) {
        super(24);
    }

    public static ProtoHeader parseFrom(BufferHolder bufferHolder) {
        DecodeReader decoder = TaskFactory2.createTask(bufferHolder);
        try {
            decoder.readDataHeader(FIELDS);
            ProtoHeader header = new ProtoHeader(0);
            MojoHandleBase handle = decoder.readHandle(8).toHandle();
            header.stringField = new StringField(handle);
            // A null decoder leaves nestedMessage null; otherwise the nested struct is read with
            // data at offset 8 and index at offset 12.
            DecodeReader nestedDecoder = decoder.readPointer(16, false);
            FieldDescriptor[] nestedFields = NestedMessage.FIELDS;
            NestedMessage nested;
            if (nestedDecoder == null) {
                nested = null;
            } else {
                nestedDecoder.increaseStackDepth();
                try {
                    nestedDecoder.readDataHeader(nestedFields);
                    nested = new NestedMessage();
                    nested.data = nestedDecoder.readField(8);
                    nested.index = nestedDecoder.readInt(12, 0);
                } finally {
                    nestedDecoder.decreaseStackDepth();
                }
            }
            header.nestedMessage = nested;
            return header;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void writeTo(EncodeWriter encodeWriter) {
        FieldDescriptor fieldDescriptor = HEADER_FIELD;
        // Writes through a new EncodeWriter sharing the given writer's encoder state, with offsets
        // mirroring parseFrom.
        EncodeWriter encodeWriter2 = new EncodeWriter(encodeWriter.encoderState);
        encodeWriter2.encodeHeader(fieldDescriptor);
        encodeWriter2.encodeHandle(8, this.stringField);
        encodeWriter2.encodeStruct(this.nestedMessage, 16, false);
    }
}
