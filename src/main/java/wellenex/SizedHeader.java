/*
 * Encodes a fixed 16-byte header from the single default FieldDescriptor. encode writes its size
 * and flags as two ints at the header's start, then sets bit 0 of the byte at offset 8 when
 * hasFlag is true. Both constructors fix the size at 16, and the int argument is ignored.
 */
package wellenex;

import java.nio.ByteBuffer;

public final class SizedHeader extends Encodable {
    public boolean hasFlag;

    public static final FieldDescriptor[] DEFAULT_SIZES = {
            new FieldDescriptor(16, 0)
    };

    public static final FieldDescriptor DEFAULT_LAYOUT = DEFAULT_SIZES[0];

    public SizedHeader() {
        super(16);
    }

    @Override
    public void encode(EncodeWriter encoder) {
        FieldDescriptor layout = DEFAULT_LAYOUT;
        DirectBufferWriter writer = encoder.writer;

        // The start offset is taken before reserving, so every write lands relative to this
        // header; with size 16, (16 + 7) & ~7 reserves 16 bytes.
        int _pos = writer.size;
        // Reserve the header size rounded up to an 8-byte boundary.
        writer.reserve((layout.size + 7) & ~7);
        writer.buffer.putInt(_pos, layout.size);
        writer.buffer.putInt(_pos + 4, layout.flags);

        if (hasFlag) {
            ByteBuffer buffer = writer.buffer;
            // A read-modify-write keeps the other seven bits of that byte unchanged.
            byte _value = buffer.get(_pos + 8);
            _value |= 1;
            writer.buffer.put(_pos + 8, _value);
        }
    }

    public SizedHeader(int ignored) {
        super(16);
    }
}
