/*
 * Converts the session-callback parameters message to and from wire bytes: a session id string at
 * tag 1, a nested callback message at tag 2 and context bytes at tag 255. decode sends each tag
 * into a builder and keeps unrecognized tags as unknown fields. After the message ends, it returns
 * whatever the builder's build produces. encode, encodedSize and redact cover the same fields, and
 * only the context is guarded by a null test.
 */
package app.proto.codec;

import axon.proto.FuncParamsSessionCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncParamsSessionCallback}: session_id (1), final_callback (2), _molten_ctx (255).
 */
public final class SessionCallbackParamsAdapter2 extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FinalCallbackParamsBuilder builder = new FinalCallbackParamsBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // endMessage runs before build, so the message is closed on the reader before the
                // value is returned.
                reader.endMessage(token);
                return builder.build();
            }
            switch (tag) {
                case 1: // session_id
                    builder.sessionId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2: // final_callback
                    // The callback is decoded by its own adapter from the length-delimited bytes
                    // of tag 2; a second tag 2 replaces the first.
                    builder.finalCallback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                    break;
                case 255: // _molten_ctx
                    builder.context = ProtoAdapter.BYTES.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsSessionCallback params = (FuncParamsSessionCallback) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.session_id);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.final_callback);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsSessionCallback params = (FuncParamsSessionCallback) value;
        // The tag 2 term counts the key byte, the length varint and the callback's own encoded
        // size, for example 1 + 1 + 20 = 22 for a 20-byte callback.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.session_id)
                + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.final_callback)
                + (params._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx) : 0)
                + params.unknownFields().size();
        return size;
    }

    public SessionCallbackParamsAdapter2(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object redact(Object value) {
          FinalCallbackParamsBuilder builder = ((FuncParamsSessionCallback) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
