/*
 * Encodes and decodes PaletteMetadata messages: four single strings and one repeated string field
 * at tag 5. decode overwrites a builder field for each single-string tag, but appends every tag-5
 * entry to a list in the order it was read. encode writes the four strings, then each list element
 * under tag 5, then the unknown fields, and encodedSize counts the same pieces.
 */
package app.proto.codec;

import axon.proto.PaletteMetadata;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PaletteMetadataAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PaletteMetadataBuilder builder = new PaletteMetadataBuilder();
        long orCreate = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    builder.bg = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    builder.body = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    builder.title = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    builder.titleFont = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    // Repeated strings arrive one element per tag and are never packed. Each
                    // occurrence adds exactly one entry, so three tag-5 fields give a list of
                    // three.
                    builder.tags.add(ProtoAdapter.STRING.decode(protoReader));
                    break;
                default:
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    // Unmatched tags keep their wire type and raw value so they can be written
                    // back unchanged.
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        // Ends the message opened by beginMessage, using the same token.
        protoReader.endMessage(orCreate);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PaletteMetadata messageVal2 = (PaletteMetadata) obj;
        PaletteMetadata messageVal1 = messageVal2;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, messageVal2.bg);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, messageVal1.body);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, messageVal1.title);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, messageVal1.title_font);
        // asRepeated writes one tag-5 key and value per element. An empty list contributes no
        // bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 5, messageVal1.accents);
        protoWriter.writeBytes(messageVal1.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PaletteMetadata messageVal = (PaletteMetadata) obj;
        // The repeated term is the sum over the elements. For example, elements "a" and "bc" cost
        // (1 key + 1 length + 1) + (1 + 1 + 2) = 7 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, messageVal.bg) + 0 + ProtoAdapter.STRING.encodedSizeWithTag(2, messageVal.body) + ProtoAdapter.STRING.encodedSizeWithTag(3, messageVal.title) + ProtoAdapter.STRING.encodedSizeWithTag(4, messageVal.title_font) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, messageVal.accents) + messageVal.unknownFields().size();
    }

    public PaletteMetadataAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // The four strings and the repeated list are kept; only the unknown fields are removed.
          PaletteMetadataBuilder builder = ((PaletteMetadata) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
