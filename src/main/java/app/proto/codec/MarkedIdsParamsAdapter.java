/*
 * Converts MarkedIdsParams messages to and from protobuf bytes. Field 1 is a repeated string
 * (marked_ids) and field 255 is optional _molten_ctx bytes; other tags are kept as unknown fields.
 * decode requires no field, so an empty message still decodes. encode and encodedSize use the same
 * repeated adapter, so the computed size matches the written bytes.
 */
package app.proto.codec;

import axon.proto.MarkedIdsParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MarkedIdsParamsAdapter extends ProtoAdapter {
    public MarkedIdsParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ListParamsBuilder3 builder = new ListParamsBuilder3();
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(moltenToken);
                // No required check is made here, so a message with no tag 1 gives a
                // MarkedIdsParams holding no decoded ids.
                return new MarkedIdsParams(builder.items, builder.moltenCtx, builder.buildUnknownFields());
            } else if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // Each tag-1 record adds one string in the order it was read, so the list order
                // survives a round trip and duplicate ids are kept.
                builder.items.add(ProtoAdapter.STRING.decode(reader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        MarkedIdsParams params = (MarkedIdsParams) value;
        // The repeated adapter writes every element as its own tag-1 record, in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, params.marked_ids);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        MarkedIdsParams params = (MarkedIdsParams) value;
        // Example: ids ["ab","c"] take (1+1+2) + (1+1+1) = 7 bytes, a tag byte and a length byte
        // for each element.
        int encodedMessageLengthWithTag = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, params.marked_ids);
        if (params._molten_ctx != null) {
            encodedMessageLengthWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return encodedMessageLengthWithTag + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are cleared; the ids and the context remain.
          ListParamsBuilder3 builder = ((MarkedIdsParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
