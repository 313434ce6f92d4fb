/*
 * Converts a session-callback message of a session id string, a nested MoltenFfiInstanceMsg
 * callback and an optional context blob to and from protobuf bytes. decode fills a
 * SessionParamsBuilder2 and leaves validation to its build method. encode writes tags 1, 2, 255
 * and then the unknowns, and encodedSize counts the same fields. redact copies the message without
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa1c5586f68c3e574;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SessionCallbackParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Every field is optional at this level; the builder simply takes whatever tags arrive, a
        // later duplicate replacing an earlier one.
        SessionParamsBuilder2 builder = new SessionParamsBuilder2();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag yields -1 at the end of the message body, which ends the read loop.
            if (tag == -1) break;
            if (tag == 1) {
                builder.sessionId = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                builder.finalCallback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag == 255) {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            } else {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Unknown tags are read raw by wire type so they can be written back untouched.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        // No field check happens here; any required-field rule lives in
        // SessionParamsBuilder2.build().
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsXa1c5586f68c3e574 value = (FuncParamsXa1c5586f68c3e574) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id);
        // The callback is written as a nested tag-2 message directly after the session id.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.final_callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        int size;
        FuncParamsXa1c5586f68c3e574 value = (FuncParamsXa1c5586f68c3e574) obj;
        // The session id costs a tag-1 key byte plus a length prefix and its UTF-8 bytes; the
        // callback costs a tag-2 key plus a length prefix and its own encoded size.
        int size2 = ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.final_callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            size = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            size = 0;
        }
        // The raw unknown bytes are added unchanged, matching encode's final writeBytes.
        return value.unknownFields().size() + (size2 + size);
    }

    public SessionCallbackParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // The session id, callback and context survive; only unknown fields are removed.
          SessionParamsBuilder2 builder = ((FuncParamsXa1c5586f68c3e574) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
