/*
 * Converts NodeTokensFuncParams to and from protobuf wire bytes: field 1 holds repeated node token
 * strings, field 2 the required callback instance, and field 255 an optional context blob. decode
 * fills a CallbackParamsBuilder9 tag by tag and checks the callback only after the whole message
 * is read, while encode and encodedSize walk the same fields in the same order and must stay in
 * step.
 */
package app.proto.codec;

import axon.proto.NodeTokensFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class NodeTokensParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        CallbackParamsBuilder9 builder = new CallbackParamsBuilder9();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                builder.instances.add(ProtoAdapter.STRING.decode(reader));
            } else if (tag == 2) {
                builder.callback = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag != 255) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
        reader.endMessage(token);
        MoltenFfiInstanceMsg instance = builder.callback;
        // A message with no field 2 fails here even if tokens were read; an empty token list is
        // accepted.
        if (instance != null) {
            return new NodeTokensFuncParams(builder.instances, builder.callback, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(instance, "callback");
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        NodeTokensFuncParams instance = (NodeTokensFuncParams) value;
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, instance.node_tokens);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, instance.callback);
        ByteString byteString = instance._molten_ctx;
        // The context is written only when present, so an absent blob adds no bytes.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(instance.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        NodeTokensFuncParams instance = (NodeTokensFuncParams) value;
        // Field 255 needs a two-byte key, since 255 * 8 + 2 = 2042 takes two varint bytes, so a
        // 3-byte context adds 2 + 1 + 3 = 6 bytes.
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, instance.node_tokens) +
               MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, instance.callback) +
               (instance._molten_ctx != null ?
                       ProtoAdapter.BYTES.encodedSizeWithTag(255, instance._molten_ctx) :
                       0) +
               instance.unknownFields().size();
    }

    public NodeTokensParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          CallbackParamsBuilder9 builder = ((NodeTokensFuncParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
