/*
 * Converts FuncParamsXa4b41a8bf761203e, a required pcm_data byte string with an optional ctx, to
 * and from protobuf bytes. decode reads tags into a PcmDataBuilder and builds the message itself
 * once the reader reports the end, encode writes pcm_data, then ctx when set, then the unknown
 * bytes, and encodedSize adds up the same pieces.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import nortavan.proto.FuncParamsXa4b41a8bf761203e;

/**
 * Adapter for FuncParamsXa4b41a8bf761203e, with required bytes pcm_data at tag 1 and optional bytes ctx at
 * tag 255. Other tags are kept as unknown.
 */
public final class PcmDataAdapter extends ProtoAdapter {
    public PcmDataAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        PcmDataBuilder builder = new PcmDataBuilder();
        // The token ties this decode to the message bounds; endMessage must see it before the
        // result is returned.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            switch (nextTag) {
                case -1:
                    protoReader.endMessage(token);
                    // The required check is done inline rather than through builder.build(); an
                    // empty pcm_data byte string still passes, and only an absent tag 1 fails.
                    if (builder.pcmData != null) {
                        return new FuncParamsXa4b41a8bf761203e(builder.pcmData, builder.ctx, builder.buildUnknownFields());
                    } else {
                        throw Internal.missingRequiredFields(builder.pcmData, "pcm_data");
                    }
                case 1:
                    // A later tag 1 replaces any earlier one, so only the last value is kept.
                    builder.pcmData = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                case 255:
                    builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // Other tags keep their wire encoding and are written back unchanged by
                    // encode.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                    break;
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object write) throws IOException {
        FuncParamsXa4b41a8bf761203e pcmData = (FuncParamsXa4b41a8bf761203e) write;
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 1, pcmData.pcm_data);
        if (pcmData._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, pcmData._molten_ctx);
        }
        protoWriter.writeBytes(pcmData.unknownFields());
    }

    @Override
    public int encodedSize(Object encodeParams) {
        FuncParamsXa4b41a8bf761203e pcmData = (FuncParamsXa4b41a8bf761203e) encodeParams;
        // A 1000-byte pcm_data gives 1 key byte, a 2-byte length varint and 1000 bytes, 1003 in
        // all; the sum must match encode because it becomes the length prefix when this message is
        // embedded.
        int encodedSize = ProtoAdapter.BYTES.encodedSizeWithTag(1, pcmData.pcm_data);
        if (pcmData._molten_ctx != null) {
            encodedSize += ProtoAdapter.BYTES.encodedSizeWithTag(255, pcmData._molten_ctx);
        }
        return encodedSize + pcmData.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // The copy drops unknown fields, and PcmDataBuilder.build runs the pcm_data check again.
          PcmDataBuilder builder = ((FuncParamsXa4b41a8bf761203e) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
