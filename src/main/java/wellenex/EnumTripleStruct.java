/*
 * Holds three int enum fields, each limited to 0..2, in a 24-byte layout: an 8-byte header (size,
 * then version) followed by the fields at offsets 8, 12 and 16. decode checks the header against
 * the single version descriptor, then reads the fields in order and throws
 * DeserializationException at the first value out of range. encode writes the same header and
 * offsets.
 */
package wellenex;

import org.chromium.mojo.bindings.DeserializationException;

public final class EnumTripleStruct extends Encodable {
    public static final FieldDescriptor[] structInfos;
    public static final FieldDescriptor structInfo;
    public int firstEnum;
    public int secondEnum;
    public int thirdEnum;

    public EnumTripleStruct() {
        // 24 = 8 header bytes + 3 × 4 field bytes (20), rounded up to a multiple of 8.
        super(24);
    }

    public static EnumTripleStruct decode(DecodeReader reader) {
        // A null reader yields null instead of throwing.
        if (reader == null) {
            return null;
        } else {
            reader.beginStruct();
            try {
                reader.readHeader(structInfos);
                EnumTripleStruct object = new EnumTripleStruct();
                // 三个枚举值的合法范围均为 0..2
                int value = reader.readInt(8);
                object.firstEnum = value;
                if (value >= 0 && value <= 2) {
                    object.firstEnum = value;
                    value = reader.readInt(12);
                    object.secondEnum = value;
                    if (value >= 0 && value <= 2) {
                        object.secondEnum = value;
                        value = reader.readInt(16);
                        object.thirdEnum = value;
                        if (value >= 0 && value <= 2) {
                            object.thirdEnum = value;
                            return object;
                        } else {
                            throw new DeserializationException("Invalid enum value.");
                        }
                    } else {
                        throw new DeserializationException("Invalid enum value.");
                    }
                } else {
                    throw new DeserializationException("Invalid enum value.");
                }
            } finally {
                // endStruct runs even when an enum check throws, so begin and end calls stay
                // paired.
                reader.endStruct();
            }
        }
    }

    @Override
    public final void encode(EncodeWriter wc) {
        FieldDescriptor header = structInfo;
        DirectBufferWriter buffer = wc.writer;
        // All writes are relative to the buffer size read before reserving.
        int offset = buffer.size;
        // 按 8 字节对齐预留空间
        buffer.reserve(header.size + 7 & -8);
        buffer.buffer.putInt(offset, header.size);
        buffer.buffer.putInt(offset + 4, header.version);
        offset += 8;
        buffer.buffer.putInt(offset, this.firstEnum);
        buffer.buffer.putInt(offset + 4, this.secondEnum);
        buffer.buffer.putInt(offset + 8, this.thirdEnum);
    }

    static {
        FieldDescriptor[] infos = new FieldDescriptor[1];
        // A single descriptor, size 24 and version 0, is the only version decode accepts.
        infos[0] = new FieldDescriptor(24, 0);
        structInfos = infos;
        structInfo = infos[0];
    }
}
