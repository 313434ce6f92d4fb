/*
 * Converts ObserverIdParams messages to and from protobuf bytes. decode collects field 1 (a
 * required int64 observer_id) and field 255 (_molten_ctx bytes) into an ObserverIdParamsBuilder
 * and keeps other tags as unknown fields. It throws when observer_id is absent. encode writes the
 * fields in tag order, and encodedSize repeats the same walk so the predicted length matches.
 */
package app.proto.codec;

import axon.proto.ObserverIdParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ObserverIdParamsAdapter extends ProtoAdapter {
    public ObserverIdParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ObserverIdParamsBuilder builder = new ObserverIdParamsBuilder();
        // The token must come back to endMessage, which lets the reader check that the message
        // stopped at its declared length.
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(moltenToken);
                // observer_id is checked only once every field is read, since tags can arrive in
                // any order and a repeated tag 1 overwrites the earlier value.
                Long l = builder.observerId;
                if (l != null) {
                    return new ObserverIdParams(builder.observerId, builder.moltenCtx, builder.buildUnknownFields());
                }
                // Throws naming "observer_id" when field 1 never appeared.
                throw Internal.missingRequiredFields(l, "observer_id");
            } else if (tag != 1) {
                if (tag != 255) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // The raw adapter picked by wire type consumes the unknown field, and the
                    // field is kept for re-encoding.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // The value is read as a plain varint int64, so negative ids are valid but long on
                // the wire.
                builder.observerId = ProtoAdapter.INT64.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        ObserverIdParams params = (ObserverIdParams) value;
        // Example: observer_id 300 takes 3 bytes, 1 tag byte plus a 2-byte varint; a negative id
        // takes 11 bytes.
        ProtoAdapter.INT64.encodeWithTag(writer, 1, params.observer_id);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        ObserverIdParams params = (ObserverIdParams) value;
        int encodedMessageLengthWithTag = ProtoAdapter.INT64.encodedSizeWithTag(1, params.observer_id);
        if (params._molten_ctx != null) {
            // A present context adds at least 3 bytes: a 2-byte tag-255 key plus a length byte.
            encodedMessageLengthWithTag += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return encodedMessageLengthWithTag + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are dropped; the id and the context are kept.
          ObserverIdParamsBuilder builder = ((ObserverIdParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
