/*
 * Converts FuncReturnDisconnectChannel messages to and from protobuf wire bytes for Wire. decode
 * fills a FuncReturnDisconnectBuilder, keeps unknown tags, and fails once the message ends without
 * a response. encode writes the response, the context only when it is non-null, then the unknown
 * bytes. encodedSize repeats those choices so the predicted size matches the written bytes, and
 * redact drops unknown fields.
 */
package app.proto.codec;

import axon.proto.DisconnectChannelResponse;
import axon.proto.FuncReturnDisconnectChannel;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * adapter for FuncReturnDisconnectChannel. Tag 1 is the required DisconnectChannelResponse ret and tag
 * 255 the optional _molten_ctx bytes.
 */
public final class FuncReturnDisconnectAdapter extends ProtoAdapter {
    public FuncReturnDisconnectAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        FuncReturnDisconnectBuilder builder = new FuncReturnDisconnectBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            // Nested checks send tag 255 to the context and any other tag except 1 to the unknown
            // fields; both continue the loop before the tag-1 decode.
            if(tag != 1) {
                if(tag != 0xFF) {
                    fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    continue;
                }

                builder.ctx = ProtoAdapter.BYTES.decode(reader);
                continue;
            }

            builder.response = DisconnectChannelResponse.ADAPTER.decode(reader);
        }

        reader.endMessage(token);
        if(builder.response == null) {
            // The reported name is "ret", the message's field name, even though the builder calls
            // it response.
            throw Internal.missingRequiredFields(builder.response, "ret");
        }

        return new FuncReturnDisconnectChannel(builder.response, builder.ctx, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncReturnDisconnectChannel result = (FuncReturnDisconnectChannel)value;
        // ret is written without a null check, matching the required check in decode.
        DisconnectChannelResponse.ADAPTER.encodeWithTag(writer, 1, result.ret);
        if(result._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, result._molten_ctx);
        }

        writer.writeBytes(result.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncReturnDisconnectChannel result = (FuncReturnDisconnectChannel)value;
        // Example: a response whose body is 20 bytes costs 1 key byte, 1 length byte and 20 body
        // bytes, 22 before the context and unknowns.
        return DisconnectChannelResponse.ADAPTER.encodedSizeWithTag(1, result.ret) + (result._molten_ctx == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, result._molten_ctx)) + result.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnDisconnectBuilder builder = ((FuncReturnDisconnectChannel) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
