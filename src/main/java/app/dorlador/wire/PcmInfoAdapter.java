/*
 * Converts PcmInfo between objects and protobuf bytes with the Wire runtime. decode fills a
 * PcmInfoBuilder, whose build rejects any message lacking pcm_data or info, and the embedded info
 * at tag 2 goes through DorlaDorEncoderInputInfo.ADAPTER both ways. encode and encodedSize cover
 * pcm_data and info, then config_id and _molten_ctx only when not null, then the unknown bytes, in
 * the same order.
 */
package app.dorlador.wire;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import nortavan.proto.PcmInfo;
import nortavan.proto.DorlaDorEncoderInputInfo;

/**
 * Adapter for PcmInfo. It has bytes pcm_data at tag 1, embedded info at 2, an optional
 * string config_id at 3 and optional bytes at 255.
 */
public final class PcmInfoAdapter extends ProtoAdapter {
    public PcmInfoAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        PcmInfoBuilder builder = new PcmInfoBuilder();
        long token = protoReader.beginMessage();
        int nextTag;
        // The loop ends when nextTag returns -1; a tag seen twice keeps its last value.
        while ((nextTag = protoReader.nextTag()) != -1) {
            switch (nextTag) {
                case 1:
                    builder.pcmData = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                case 2:
                    builder.info = DorlaDorEncoderInputInfo.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    builder.configId = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 255:
                    builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
                    break;
                default:
                    // Tags other than 1, 2, 3 and 255 are kept with their wire encoding so encode
                    // can write them back.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
                    builder.addUnknownField(nextTag, fieldEncoding, value);
                    break;
            }
        }
        protoReader.endMessage(token);
        // endMessage runs first, then build throws if pcm_data or info never appeared.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object encodeParams) throws IOException {
        PcmInfo pcmInfo = (PcmInfo) encodeParams;
        ProtoAdapter.BYTES.encodeWithTag(protoWriter, 1, pcmInfo.pcm_data);
        DorlaDorEncoderInputInfo.ADAPTER.encodeWithTag(protoWriter, 2, pcmInfo.info);
        if (pcmInfo.config_id != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, pcmInfo.config_id);
        }
        if (pcmInfo._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, pcmInfo._molten_ctx);
        }
        protoWriter.writeBytes(pcmInfo.unknownFields());
    }

    @Override
    public int encodedSize(Object encodeParams) {
        PcmInfo pcmInfo = (PcmInfo) encodeParams;
        // A null optional field contributes 0; a 2-character ASCII config_id adds 4 bytes: one key
        // byte, one length byte and two character bytes.
        return ProtoAdapter.BYTES.encodedSizeWithTag(1, pcmInfo.pcm_data) +
                DorlaDorEncoderInputInfo.ADAPTER.encodedSizeWithTag(2, pcmInfo.info) +
                (pcmInfo.config_id != null ?
                        ProtoAdapter.STRING.encodedSizeWithTag(3, pcmInfo.config_id) : 0) +
                (pcmInfo._molten_ctx != null ?
                        ProtoAdapter.BYTES.encodedSizeWithTag(255, pcmInfo._molten_ctx) : 0) +
                pcmInfo.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; pcm_data, info and the rest are carried into the
          // copy, and build checks the required pair again.
          PcmInfoBuilder builder = ((PcmInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
