/*
 * Converts the session-audio parameters message to and from wire bytes: a session id string at tag
 * 1, an audio byte payload at tag 2 and context bytes at tag 255. decode feeds each tag into a
 * builder and, once the message ends, leaves construction to the builder's build. encode writes
 * tags 1 and 2 without a null guard and tag 255 only when set. encodedSize mirrors that, and
 * redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa92fe93944ea74d3;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncParamsXa92fe93944ea74d3}: session_id (1), audio_data (2), _molten_ctx (255).
 */
public final class SessionAudioParamsAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        AudioDataParamsBuilder builder = new AudioDataParamsBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // Any required-field check happens in the builder's build, not in this loop.
                return builder.build();
            }
            switch (tag) {
                case 1: // session_id
                    builder.sessionId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2: // audio_data
                    // A repeated tag 2 replaces the earlier payload rather than appending to it.
                    builder.audioData = ProtoAdapter.BYTES.decode(reader);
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
        FuncParamsXa92fe93944ea74d3 params = (FuncParamsXa92fe93944ea74d3) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.session_id);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, params.audio_data);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsXa92fe93944ea74d3 params = (FuncParamsXa92fe93944ea74d3) value;
        // A 300-byte audio payload costs 1 + 2 + 300 = 303 bytes. Its key, 2 << 3 | 2 = 18, fits
        // in one byte, and the length 300 needs a two-byte varint.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.session_id)
                + ProtoAdapter.BYTES.encodedSizeWithTag(2, params.audio_data)
                + (params._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx) : 0)
                + params.unknownFields().size();
        return size;
    }

    public SessionAudioParamsAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object redact(Object value) {
          AudioDataParamsBuilder builder = ((FuncParamsXa92fe93944ea74d3) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
