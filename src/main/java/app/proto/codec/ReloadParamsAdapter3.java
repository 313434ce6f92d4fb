/*
 * Converts FuncParamsReloadCallback messages to and from protobuf bytes. decode fills a
 * ReloadCallbackParamsBuilder from field 1 (reload bool), field 2 (callback, a nested
 * MoltenFfiInstanceMsg) and field 255 (_molten_ctx bytes), and keeps every other tag as an unknown
 * field. Validation is left to the builder's build. encode and encodedSize walk the same fields in
 * the same order and under the same null check, so the size matches the output.
 */
package app.proto.codec;

import axon.proto.FuncParamsReloadCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReloadParamsAdapter3 extends ProtoAdapter {
    public ReloadParamsAdapter3(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ReloadCallbackParamsBuilder2 builder = new ReloadCallbackParamsBuilder2();
        // The token passed back to endMessage lets the reader check the message ended at its
        // declared length.
        long moltenToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(moltenToken);
                // No field is checked here; whatever the builder requires is enforced inside
                // build.
                return builder.build();
            } else if (tag == 1) {
                builder.reload = ProtoAdapter.BOOL.decode(reader);
            } else if (tag == 2) {
                // The callback's own adapter reads the nested message within its length prefix,
                // and a repeated tag 2 replaces it.
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (tag != 255) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // The raw adapter for the peeked wire type consumes the field, and the value is
                // stored for re-encoding.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsReloadCallback params = (FuncParamsReloadCallback) value;
        // The reload flag goes first, followed by the callback, so fields appear in ascending tag
        // order.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, params.reload);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, params.callback);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        // Unknown fields are appended last, byte for byte as read.
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsReloadCallback params = (FuncParamsReloadCallback) value;
        // Example: reload true costs 2 bytes, a tag byte plus a one-byte varint.
        int encodedFlagWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(1, params.reload);
        int encodedMessageLengthWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, params.callback);
        int size = encodedFlagWithTag + encodedMessageLengthWithTag;
        if (params._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx);
        }
        return size + params.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are removed; reload, callback and context stay.
          ReloadCallbackParamsBuilder2 builder = ((FuncParamsReloadCallback) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
