/*
 * Serializable message with a layout sized 80 and fields at fixed offsets up to 72. decode reads
 * each field from a DecodeReader and validates enum values, and encode writes the same fields at
 * the same offsets through an EncoderBuffer. Both sides must keep offsets, bit positions and the
 * flag passed with each struct or byte array in step, or round trips misread data.
 */
package wellenex;

import org.chromium.mojo.bindings.DeserializationException;

public final class SettingsMessage extends Encodable {
    /**
     * Single layout descriptor; its 80 matches the size passed to the superclass, and decode
     * installs it before reading.
     */
    public static final FieldDescriptor[] LAYOUTS = {
        new FieldDescriptor(80, 0),
    };
    public static final FieldDescriptor DEFAULT_FIELD = LAYOUTS[0];
    public BytesRecord header;
    public int mode;
    public boolean flag0;
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public boolean flag4;
    public boolean flag5;
    public boolean flag6;
    public boolean flag7;
    public boolean flagB0;
    public boolean flagB1;
    public boolean flagB2;
    public byte[] payload;
    public int[] codes;
    public BytesStruct extension;
    public byte[] data;
    public int count;
    public Name2 name;
    public Timestamp timestamp;

    public SettingsMessage() {
        super(80);
    }

    public SettingsMessage(int i) {
        super(80);
    }

    public static SettingsMessage decode(DecodeReader decoder) {
        if (decoder == null) {
            return null;
        }
        // begin and end bracket the read; end sits in finally, so it runs even when validation
        // throws DeserializationException.
        decoder.begin();
        try {
            decoder.setLayouts(LAYOUTS);
            SettingsMessage result = new SettingsMessage(0);
            result.header = BytesRecord.decode(decoder.readStruct(8, false));
            int i = decoder.readInt(16);
            result.mode = i;
            // mode accepts only 0, 1 or 2; for example, 3 aborts decoding with Invalid enum value.
            if (i < 0 || i > 2) {
                throw new DeserializationException("Invalid enum value.");
            }
            result.mode = i;
            // Eleven booleans share two offsets: bits 0 to 7 at offset 20 and bits 0 to 2 at
            // offset 21.
            result.flag0 = decoder.readBoolean(20, 0);
            result.flag1 = decoder.readBoolean(20, 1);
            result.flag2 = decoder.readBoolean(20, 2);
            result.flag3 = decoder.readBoolean(20, 3);
            result.flag4 = decoder.readBoolean(20, 4);
            result.flag5 = decoder.readBoolean(20, 5);
            result.flag6 = decoder.readBoolean(20, 6);
            result.flag7 = decoder.readBoolean(20, 7);
            result.flagB0 = decoder.readBoolean(21, 0);
            result.flagB1 = decoder.readBoolean(21, 1);
            result.flagB2 = decoder.readBoolean(21, 2);
            result.payload = decoder.readBytes(24, 0, -1);
            result.codes = decoder.readInts(32);
            // Every element of codes must lie in 0 to 4; a single bad value rejects the whole
            // message.
            for (int i2 = 0; i2 < result.codes.length; i2++) {
                int i3 = result.codes[i2];
                if (i3 < 0 || i3 > 4) {
                    throw new DeserializationException("Invalid enum value.");
                }
                result.codes[i2] = i3;
            }
            // The structs at offsets 40, 64 and 72 are read with true, unlike header at 8 with
            // false, and encode passes the same flags.
            result.extension = BytesStruct.read(decoder.readStruct(40, true));
            result.data = decoder.readBytes(48, 1, -1);
            result.count = decoder.readInt(56);
            result.name = Name2.decode(decoder.readStruct(64, true));
            result.timestamp = Timestamp.decode(decoder.readStruct(72, true));
            return result;
        } finally {
            decoder.end();
        }
    }

    @Override
    public final void encode(EncoderBuffer encoder) {
        FieldDescriptor fieldDescriptor = DEFAULT_FIELD;
        // encode does not check mode or codes, so out-of-range values written here are caught only
        // when the message is decoded.
        EncoderBuffer firstHandle = new EncoderBuffer(encoder.data);
        // The descriptor is written first, then the fields in the same offset order that decode
        // reads them.
        firstHandle.writeDescriptor(fieldDescriptor);
        firstHandle.writeStruct(this.header, 8, false);
        firstHandle.writeInt(this.mode, 16);
        firstHandle.writeBoolean(20, 0, this.flag0);
        firstHandle.writeBoolean(20, 1, this.flag1);
        firstHandle.writeBoolean(20, 2, this.flag2);
        firstHandle.writeBoolean(20, 3, this.flag3);
        firstHandle.writeBoolean(20, 4, this.flag4);
        firstHandle.writeBoolean(20, 5, this.flag5);
        firstHandle.writeBoolean(20, 6, this.flag6);
        firstHandle.writeBoolean(20, 7, this.flag7);
        firstHandle.writeBoolean(21, 0, this.flagB0);
        firstHandle.writeBoolean(21, 1, this.flagB1);
        firstHandle.writeBoolean(21, 2, this.flagB2);
        firstHandle.writeBytes(this.payload, 24, 0, -1);
        firstHandle.writeInts(this.codes, 32);
        firstHandle.writeStruct(this.extension, 40, true);
        firstHandle.writeBytes(this.data, 48, 1, -1);
        firstHandle.writeInt(this.count, 56);
        firstHandle.writeStruct(this.name, 64, true);
        firstHandle.writeStruct(this.timestamp, 72, true);
    }
}
