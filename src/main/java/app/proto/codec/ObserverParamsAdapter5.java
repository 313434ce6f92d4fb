/*
 * Converts FuncParamsX74608ce9db908786 messages to and from protobuf bytes. decode reads field 1
 * (observer, a nested MoltenFfiInstanceMsg), field 2 (notify_with_cache bool) and field 255
 * (_molten_ctx bytes) into an ObserverCacheParamsBuilder. It keeps other tags as unknown fields
 * and leaves any required-field check to the builder's build. encode writes fields 1, 2, 255 and
 * then the unknown bytes, and encodedSize sums the same parts so the two agree.
 */
package app.proto.codec;

import axon.proto.FuncParamsX74608ce9db908786;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ObserverParamsAdapter5 extends ProtoAdapter {
    public ObserverParamsAdapter5(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ObserverCacheParamsBuilder builder = new ObserverCacheParamsBuilder();
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(moltenToken);
                // This loop performs no required-field check; the builder's build decides whether
                // the gathered fields are enough.
                return builder.build();
            }
            // Each known tag overwrites its builder field, so when a tag is repeated its last
            // value wins.
            switch (tag) {
                case 1:
                    builder.observer = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
                    break;
                case 2:
                    // A bool is a varint on the wire, so a set value costs 2 bytes with its tag.
                    builder.notifyWithCache = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    break;
                default:
                    // Any other tag, including unknown ones, is consumed by the raw adapter for
                    // its wire type and kept, so it survives re-encoding.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX74608ce9db908786 params = (FuncParamsX74608ce9db908786) value;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, params.observer);
        // Field 2 is written after the nested observer, which keeps the tag order ascending.
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, params.notify_with_cache);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        // Unknown fields are written last, as the same raw bytes that were read.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsX74608ce9db908786 params = (FuncParamsX74608ce9db908786) value;
        int encodedMessageLengthWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, params.observer);
        int encodedFlagWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(2, params.notify_with_cache);
        // These two parts match the two encodeWithTag calls in encode; the context is then added
        // under the same null check.
        int size = encodedMessageLengthWithTag + encodedFlagWithTag;
        if (params._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are cleared; observer, flag and context stay.
          ObserverCacheParamsBuilder builder = ((FuncParamsX74608ce9db908786) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
