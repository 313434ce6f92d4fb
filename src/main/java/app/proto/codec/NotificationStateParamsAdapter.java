/*
 * Serializes the message holding a NotificationCenterState, an optional context blob and any
 * unrecognised fields. decode reads the tags into a NotificationStateParamsBuilder and refuses
 * input without a state. encode and encodedSize follow one field order (state, context, unknowns),
 * so the computed size equals the bytes produced. redact strips only the unknown fields.
 */
package app.proto.codec;

import axon.proto.NotificationStateParams;
import axon.proto.NotificationCenterState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class NotificationStateParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Values are held in the builder until the end of the message; a tag seen twice keeps its
        // last value.
        NotificationStateParamsBuilder builder = new NotificationStateParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // -1 means the message body is exhausted; endMessage then validates and closes it with
            // the saved token.
            if (tag == -1) break;
            if (tag == 1) {
                builder.state = NotificationCenterState.ADAPTER.decode(reader);
            } else if (tag == 255) {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            } else {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Unrecognised fields are decoded raw according to their wire type and retained
                // for re-encoding.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        NotificationCenterState notificationCenterState = builder.state;
        // The state at tag 1 is required; without it missingRequiredFields throws, naming "state".
        if (notificationCenterState != null) {
            return new NotificationStateParams(builder.state, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(notificationCenterState, "state");
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        NotificationStateParams value = (NotificationStateParams) obj;
        NotificationCenterState.ADAPTER.encodeWithTag(writer, 1, value.state);
        ByteString byteString = value._molten_ctx;
        // Tag 255 is written only for a non-null context; unknown bytes always follow the known
        // fields.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        int size;
        NotificationStateParams value = (NotificationStateParams) obj;
        // The state's size includes its one-byte tag-1 key and its length prefix, as with any
        // nested message.
        int size2 = NotificationCenterState.ADAPTER.encodedSizeWithTag(1, value.state);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            size = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            size = 0;
        }
        // Total = state + optional context + raw unknown bytes, the same pieces encode writes.
        return value.unknownFields().size() + (size2 + size);
    }

    public NotificationStateParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // The copy keeps state and context and drops unrecognised fields.
          NotificationStateParamsBuilder builder = ((NotificationStateParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
