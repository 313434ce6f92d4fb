/*
 * Converts a 72-byte struct of eight pointer-sized fields to and from its encoded form. read walks
 * the fields in offset order from 8 to 64 and turns a null pointer into a null field in every slot
 * except label, which must be present. write emits the fields at the same offsets, so the two
 * methods must change together. Nested structs and array elements go through their own types' read
 * and write. The constructor gives label a non-null default because label is the one field that
 * cannot be encoded as null.
 */
package wellenex;

public final class PageData extends StructBase {
    public PageData() {
        super(72);
        label = "";
    }

    /**
     * readHeader receives this array and writeHeader receives its single entry, which pairs size
     * 72 with a second value of 0.
     */
    public static final FieldDescriptor[] LAYOUTS = {new FieldDescriptor(72, 0)};
    public static final FieldDescriptor LAYOUT = LAYOUTS[0];
    /**
     * The fields map to these offsets: header 8, items 16, frames 24, extras 32, label 40, meta
     * 48, title 56 and url 64.
     */
    public PageItem header;
    public PageItem[] items;
    public PageFrame[] frames;
    public PageExtra[] extras;
    public String label;
    public PageMeta meta;
    public String title;
    public String url;

    public static PageData read(DecodeReader decoder) {
        // A null reader stands for an absent nullable pointer, so the whole struct decodes as
        // null.
        if (decoder == null) {
            return null;
        }
        // leaveStruct runs in the finally block, so every enterStruct has a matching leave even
        // when a read throws.
        decoder.enterStruct();
        try {
            decoder.readHeader(LAYOUTS);
            PageData result = new PageData();
            result.header = PageItem.read(decoder.readPointer(8, true /* nullable */));
            {
                DecodeReader arrayReader = decoder.readPointer(16, true /* nullable */);
                if (arrayReader == null) {
                    result.items = null;
                } else {
                    // The array length comes from the decoded array header. A count of zero gives
                    // an empty array, not null.
                    FieldDescriptor arrayHeader = arrayReader.readArrayHeader(-1, 8L);
                    result.items = new PageItem[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        // Elements are read as non-nullable, unlike the nullable pointer to the
                        // array itself.
                        DecodeReader elementReader = DecoderHelpers.readElementPointer(i, 8, 8, arrayReader, false);

                        result.items[i] = PageItem.read(elementReader);
                    }
                }
            }
            {
                DecodeReader arrayReader = decoder.readPointer(24, true /* nullable */);
                if (arrayReader == null) {
                    result.frames = null;
                } else {
                    FieldDescriptor arrayHeader = arrayReader.readArrayHeader(-1, 8L);
                    result.frames = new PageFrame[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        DecodeReader elementReader = DecoderHelpers.readElementPointer(i, 8, 8, arrayReader, false);

                        result.frames[i] = PageFrame.read(elementReader);
                    }
                }
            }
            {
                DecodeReader arrayReader = decoder.readPointer(32, true /* nullable */);
                if (arrayReader == null) {
                    result.extras = null;
                } else {
                    FieldDescriptor arrayHeader = arrayReader.readArrayHeader(-1, 8L);
                    result.extras = new PageExtra[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        DecodeReader elementReader = DecoderHelpers.readElementPointer(i, 8, 8, arrayReader, false);

                        result.extras[i] = PageExtra.read(elementReader);
                    }
                }
            }
            // label is the only string read as non-nullable.
            result.label = decoder.readString(40, false /* nullable */);
            result.meta = PageMeta.read(decoder.readPointer(48, true /* nullable */));
            result.title = decoder.readString(56, true /* nullable */);
            result.url = decoder.readString(64, true /* nullable */);
            return result;
        } finally {
            decoder.leaveStruct();
        }
    }

    @Override
    public final void write(EncodeWriter encoder) {
        EncodeWriter writer = new EncodeWriter(encoder.buffer);
        writer.writeHeader(LAYOUT);
        writer.writeStruct(header, 8, true /* nullable */);
        // A null array becomes a null pointer at offset 16. Otherwise a pointer array with
        // items.length entries is started at that offset.
        if (items == null) {
            writer.writeNullPointer(16, true /* nullable */);
        } else {
            EncodeWriter arrayWriter = writer.beginPointerArray(8, items.length, 16, -1);
            for (int i = 0; i < items.length; ++i) {
                EncodeWriter elementWriter = arrayWriter;
 {
    // Element i is written at i*8+8, past the first 8 bytes of the array; element 2, for example,
    // lands at 24. Elements are passed as non-nullable.
    elementWriter.writeStruct(items[i], i
  * 8 + 8 /* data offset */, false /* nullable=false */);
}
            }
        }
        if (frames == null) {
            writer.writeNullPointer(24, true /* nullable */);
        } else {
            EncodeWriter arrayWriter = writer.beginPointerArray(8, frames.length, 24, -1);
            for (int i = 0; i < frames.length; ++i) {
                EncodeWriter elementWriter = arrayWriter;
 {
    elementWriter.writeStruct(frames[i], i
  * 8 + 8 /* data offset */, false /* nullable=false */);
}
            }
        }
        if (extras == null) {
            writer.writeNullPointer(32, true /* nullable */);
        } else {
            EncodeWriter arrayWriter = writer.beginPointerArray(8, extras.length, 32, -1);
            for (int i = 0; i < extras.length; ++i) {
                EncodeWriter elementWriter = arrayWriter;
 {
    elementWriter.writeStruct(extras[i], i
  * 8 + 8 /* data offset */, false /* nullable=false */);
}
            }
        }
        // label is written as non-nullable, and the constructor's default keeps it non-null for
        // new instances.
        writer.writeString(40, label, false /* nullable */);
        writer.writeStruct(meta, 48, true /* nullable */);
        writer.writeString(56, title, true /* nullable */);
        writer.writeString(64, url, true /* nullable */);
    }
}
