/*
 * Serialises KeyCallbackParams with the Wire runtime. decode reads tags into a
 * KeyCallbackParamsBuilder and leaves any required-field checks to its build. encode and
 * encodedSize cover the same three fields plus preserved unknown ones, and redact rebuilds the
 * message with unknown fields removed.
 */
package app.proto.codec;

import axon.proto.KeyCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for KeyCallbackParams. Field 1 is the key string, field 2 the callback
 * message and field 255 optional context bytes.
 */
public final class CallbackRegistrationParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        KeyCallbackParamsBuilder builder = new KeyCallbackParamsBuilder();
        // The token from beginMessage must be passed back to endMessage once nextTag returns -1,
        // closing this message before the builder is built.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 255) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Any tag other than 1, 2 or 255 is read raw using its reported
                            // encoding and stored on the builder, so encoding the result writes it
                            // back.
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                        }
                    } else {
                        // The callback is decoded as a nested message by its own adapter; if tag 2
                        // occurs twice, the later value replaces the earlier one.
                        builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                    }
                } else {
                    builder.key = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                // Unlike decoders that check required fields inline, this one relies on
                // KeyCallbackParamsBuilder.build for any such check.
                return builder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        KeyCallbackParams callbackRegistrationParams = (KeyCallbackParams) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, callbackRegistrationParams.key);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, callbackRegistrationParams.callback);
        ByteString byteString = callbackRegistrationParams._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(callbackRegistrationParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        KeyCallbackParams callbackRegistrationParams = (KeyCallbackParams) obj;
        // The total adds the key string and callback sizes first; the context then adds its bytes
        // plus 2 key bytes and a length prefix, because tag 255 does not fit in a one-byte key.
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, callbackRegistrationParams.callback) + ProtoAdapter.STRING.encodedSizeWithTag(1, callbackRegistrationParams.key);
        ByteString byteString = callbackRegistrationParams._molten_ctx;
        return callbackRegistrationParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public CallbackRegistrationParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          KeyCallbackParamsBuilder builder = ((KeyCallbackParams) value).newBuilder();
          // Only unknown fields are dropped; the key, callback and context are kept.
          builder.clearUnknownFields();
          return builder.build();
    }
}
