/*
 * Reads and writes FuncParamsXaf2754a835a973d9 in protobuf form. decode collects the session_id
 * string from tag 1 and context bytes from tag 255 into a SessionIdParamsBuilder, keeping other
 * tags as unknown fields. A message is returned only when session_id was present. encode and
 * encodedSize both walk session_id, optional context, then unknown fields. redact drops the
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXaf2754a835a973d9;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SessionParamsAdapter extends ProtoAdapter<FuncParamsXaf2754a835a973d9> {
    @Override
    public final FuncParamsXaf2754a835a973d9 decode(ProtoReader protoReader) throws IOException {
        SessionIdParamsBuilder result = new SessionIdParamsBuilder();
        // endMessage must get this token back when nextTag reports the end with -1.
        long begin = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(begin);
                String str = result.sessionId;
                // An empty string read from tag 1 still counts as present; only an absent tag 1
                // throws here.
                if (str != null) {
                    return new FuncParamsXaf2754a835a973d9(result.sessionId, result.moltenCtx, result.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "session_id");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Other tags keep their encoding and value, so re-encoding writes them back
                    // out.
                    result.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    result.moltenCtx = BYTES.decode(protoReader);
                }
            } else {
                result.sessionId = STRING.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, FuncParamsXaf2754a835a973d9 value) throws IOException {
        STRING.encodeWithTag(protoWriter, 1, value.session_id);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(FuncParamsXaf2754a835a973d9 value) {
        int i;
        // Example: session_id "s-42" takes 6 bytes: a 1-byte key, a 1-byte length and 4 bytes of
        // text.
        int encodedSizeWithTag = STRING.encodedSizeWithTag(1, value.session_id);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            i = BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        return value.unknownFields().size() + encodedSizeWithTag + i;
    }

    public SessionParamsAdapter(FieldEncoding encoding, Class c) {
        super(encoding, c);
    }

    @Override
    public FuncParamsXaf2754a835a973d9 redact(FuncParamsXaf2754a835a973d9 value) {
          SessionIdParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
