/*
 * Converts FuncParamsX10e1b2ba67c47d57 messages to and from wire bytes. Each holds a uid string in
 * tag 1, an image token in tag 2, a nested MoltenFfiInstanceMsg callback in tag 3 and an optional
 * context blob in tag 255. decode fills an ImageParamsBuilder and builds the message once the tags
 * run out. encode and encodedSize visit the same four fields plus the unknown bytes, and redact
 * keeps the known fields but drops the unknown ones.
 */
package app.proto.codec;

import axon.proto.FuncParamsX10e1b2ba67c47d57;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for {@link FuncParamsX10e1b2ba67c47d57} messages.
 */
public final class FuncParamsWithCallbackAdapter2 extends ProtoAdapter {
    /**
     * Encoding and class are passed straight to ProtoAdapter; the methods below always cast values
     * to FuncParamsX10e1b2ba67c47d57.
     */
    public FuncParamsWithCallbackAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ImageParamsBuilder imageParamsBuilder = new ImageParamsBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // A tag of -1 means the message's bytes are finished, and the else branch returns the
            // built value.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    imageParamsBuilder.uid = STRING.decode(reader);
                } else if (nextTag != 2) {
                    // The nested checks test tags 2, 3 and 255 in turn; any tag that matches none
                    // of them is kept as an unknown field.
                    if (nextTag != 3) {
                        if (nextTag != 255) {
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            // The raw adapter for the peeked encoding reads exactly that field's
                            // bytes, so the reader stays aligned for the next tag.
                            imageParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            imageParamsBuilder.moltenCtx = BYTES.decode(reader);
                        }
                    } else {
                        // The callback is decoded as a whole nested message by its own adapter; a
                        // repeated tag 3 replaces the earlier callback.
                        imageParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                    }
                } else {
                    // Tag 2 is read into imageToken, which encode writes from image_token.
                    imageParamsBuilder.imageToken = STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return imageParamsBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX10e1b2ba67c47d57 value2 = (FuncParamsX10e1b2ba67c47d57) value;
        STRING.encodeWithTag(writer, 1, value2.uid);
        STRING.encodeWithTag(writer, 2, value2.image_token);
        // The callback is written as a length-delimited nested message; its size term in
        // encodedSize comes from the same adapter.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 3, value2.callback);
        ByteString byteString = value2._molten_ctx;
        // The context is optional, and its tag 255 key, (255 << 3) | 2 = 2042, needs two varint
        // bytes.
        if (byteString != null) {
            BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsX10e1b2ba67c47d57 value2 = (FuncParamsX10e1b2ba67c47d57) value;
        // The sum order differs from the write order, which does not change the total, but every
        // field encode writes must appear here.
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, value2.callback) + STRING.encodedSizeWithTag(2, value2.image_token) + STRING.encodedSizeWithTag(1, value2.uid);
        ByteString byteString = value2._molten_ctx;
        int encodedSizeWithTag2 = encodedSizeWithTag + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
        return value2.unknownFields().size() + encodedSizeWithTag2;
    }

    @Override
    public Object redact(Object value) {
          // The new copy has the same uid, token, callback and context, with the unknown bytes
          // cleared.
          ImageParamsBuilder builder = ((FuncParamsX10e1b2ba67c47d57) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
