/*
 * Converts ImageResize messages to and from protobuf bytes. encodedSize and encode walk the same
 * fields in the same order: input_path, output_path, max_edge, then _molten_ctx only when set,
 * then any preserved unknown fields. decode fills an ImageResizeBuilder tag by tag and builds from
 * it, and redact rebuilds a copy with unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.ImageResize;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter implementation for ImageResize
 */
public final class ImageResizeParamsAdapter extends ProtoAdapter<ImageResize> {

    public ImageResizeParamsAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    /**
     * This must count exactly the bytes encode writes, under the same conditions, so a field added
     * or made conditional in one method must change in the other too.
     */
    @Override
    public int encodedSize(ImageResize value) {
        int size = 0;
        // Encode input_path (field 1, string)
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.input_path);
        // Encode output_path (field 2, string)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.output_path);
        // Encode max_edge (field 3, uint32)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.max_edge);
        // Encode _molten_ctx if present (optional field 255, bytes)
        if (value._molten_ctx != null) {
            // Tag 255 needs a two-byte key, so a 10-byte context costs 2 key + 1 length + 10 = 13
            // bytes.
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        }
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public ImageResize decode(ProtoReader reader) throws IOException {
        ImageResizeBuilder builder = new ImageResizeBuilder();
        // The token from beginMessage must be handed back to endMessage after the loop so the
        // reader closes this message's bounds.
        long token = reader.beginMessage();
        int tag;
        
        // nextTag returns -1 once the message's bytes are used up. If a tag repeats, the later
        // value overwrites the earlier one.
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    builder.inputPath = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    builder.outputPath = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    builder.maxEdge = ProtoAdapter.UINT32.decode(reader);
                    break;
                case 255:
                    builder.moltenContext = ProtoAdapter.BYTES.decode(reader);
                    break;
                default:
                    // Unrecognised tags are read in their raw wire form and kept, so encode can
                    // write them back unchanged.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        
        reader.endMessage(token);
        // Any rule about missing fields is left to ImageResizeBuilder.build rather than checked
        // here.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, ImageResize value) throws IOException {
        // Encode input_path
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.input_path);
        // Encode output_path
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.output_path);
        // Encode max_edge
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.max_edge);
        
        // Encode _molten_ctx if present
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        
        // Unknown fields go last, after every known field, and their bytes are written as they
        // were received.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public ImageResize redact(ImageResize value) {
          // Only unknown fields are removed; the paths, max_edge and context keep their values.
          ImageResizeBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
