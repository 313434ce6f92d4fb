package wellenex;

/**
 * Has no fields. Encoding writes only the 8-byte header, holding size 8 and version 0.
 */
public final class IntPair extends StructBase {
    protected IntPair() {
        super(0);
    }

    public static final FieldDescriptor[] LAYOUTS = {new FieldDescriptor(8, 0)};
    public static final FieldDescriptor LAYOUT = LAYOUTS[0];

    @Override
    public final void write(EncodeWriter encoder) {
        // Only the header is written, directly into the buffer; its size is padded to 8 bytes.
        FieldDescriptor layout = LAYOUT;
        DirectBufferWriter buffer = encoder.buffer;
        int offset = buffer.dataEnd;
        // Addition binds tighter than &, so this is (8 + 7) & ~7 = 8.
        buffer.claim(layout.size + 7 & ~7);
        buffer.byteBuffer.putInt(offset, layout.size);
        buffer.byteBuffer.putInt(offset + 4, layout.elementsOrVersion);
    }
}
