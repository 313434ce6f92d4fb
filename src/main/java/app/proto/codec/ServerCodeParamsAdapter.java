/*
 * Moves ServerUrlCodeParams between objects and protobuf bytes. Decode walks the tags into a
 * ServerUrlCodeParamsBuilder and builds once the reader signals the end. Encode writes the server
 * URL, the code, the context when set and then the kept unknown bytes, and encodedSize totals
 * those same parts. Redact copies the message without its unknown fields.
 */
package app.proto.codec;

import axon.proto.ServerUrlCodeParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for ServerUrlCodeParams. Field 1 is the server URL, field 2 the code and
 * field 255 the molten context. Any other tag is preserved as an unknown field for round-tripping.
 */
public final class ServerCodeParamsAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        ServerUrlCodeParamsBuilder serverUrlCodeParamsBuilder = new ServerUrlCodeParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message; endMessage runs before build so the reader leaves
            // this message's bounds first.
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return serverUrlCodeParamsBuilder.build();
            } else if (nextTag == 1) {
                // Both string fields are overwritten on a repeat, so the last value for a tag is
                // kept.
                serverUrlCodeParamsBuilder.serverUrl = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                serverUrlCodeParamsBuilder.code = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // The field is stored with its wire type so that encode can write it back.
                serverUrlCodeParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                serverUrlCodeParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ServerUrlCodeParams funcParamsXa1ece60937073c2f = (ServerUrlCodeParams) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXa1ece60937073c2f.server_url);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, funcParamsXa1ece60937073c2f.code);
        // Tag 255 is written only for a non-null context; encodedSize uses the same condition, so
        // the two stay in step.
        if (funcParamsXa1ece60937073c2f._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsXa1ece60937073c2f._molten_ctx);
        }
        protoWriter.writeBytes(funcParamsXa1ece60937073c2f.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        ServerUrlCodeParams funcParamsXa1ece60937073c2f = (ServerUrlCodeParams) obj;
        // For example, a code of 2 ASCII characters adds 4 bytes: a 1-byte key for tag 2, a 1-byte
        // length and 2 data bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, funcParamsXa1ece60937073c2f.code) + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXa1ece60937073c2f.server_url) + funcParamsXa1ece60937073c2f.unknownFields().size() + (funcParamsXa1ece60937073c2f._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsXa1ece60937073c2f._molten_ctx) : 0);
    }

    public ServerCodeParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          ServerUrlCodeParamsBuilder builder = ((ServerUrlCodeParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
