/*
 * Struct of two longs, seconds and nanos, at offsets 8 and 16 of a 24-byte layout. read decodes
 * them between enterStruct and leaveStruct. write puts the header and both longs straight into the
 * buffer at its current data end.
 */
package wellenex;

public final class TimestampPair extends StructBase {
    public TimestampPair() {
        super(24);
    }

    public static final FieldDescriptor[] LAYOUTS = {new FieldDescriptor(24, 0)};
    public static final FieldDescriptor LAYOUT = LAYOUTS[0];
    public long seconds;
    public long nanos;

    public static TimestampPair read(DecodeReader decoder) {
        // A null reader stands for an absent pointer and yields null.
        if (decoder == null) {
            return null;
        }
        decoder.enterStruct();
        try {
            decoder.readHeader(LAYOUTS);
            TimestampPair result = new TimestampPair();
            result.seconds = decoder.readLong(8);
            result.nanos = decoder.readLong(16);
            return result;
        } finally {
            // leaveStruct runs in the finally block, so every enterStruct is balanced even when a
            // read throws.
            decoder.leaveStruct();
        }
    }

    @Override
    public final void write(EncodeWriter encoder) {
        // Header and fields are written directly into the buffer; the header size is padded to 8 bytes.
        FieldDescriptor layout = LAYOUT;
        DirectBufferWriter buffer = encoder.buffer;
        // The offset is captured before claim, so every write below is relative to the old data
        // end.
        int offset = buffer.dataEnd;
        // (24+7)&~7 is 24, already a multiple of 8; a size of 20 would round up to 24.
        buffer.claim(layout.size + 7 & ~7);
        buffer.byteBuffer.putInt(offset, layout.size);
        buffer.byteBuffer.putInt(offset + 4, layout.elementsOrVersion);
        buffer.byteBuffer.putLong(offset + 8, seconds);
        buffer.byteBuffer.putLong(offset + 16, nanos);
    }
}
