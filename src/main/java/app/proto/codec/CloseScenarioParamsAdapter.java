/*
 * Converts AsrCloseParams to and from protobuf wire bytes. Decode reads tags into an
 * AsrCloseParamsBuilder until the reader reports the end. Encode writes the known fields in tag
 * order, then the retained unknown bytes, and encodedSize must count exactly what encode writes.
 * Unrecognized tags and unrecognized scenario numbers are kept as unknown fields, so decoding and
 * then encoding does not drop them.
 */
package app.proto.codec;

import axon.proto.AsrCloseScenario;
import axon.proto.AsrCloseParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for AsrCloseParams. Field 1 is the handle id, field 2 the
 * AsrCloseScenario enum, field 3 the close callback and field 255 the molten context.
 */
public final class CloseScenarioParamsAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        AsrCloseParamsBuilder asrCloseParamsBuilder = new AsrCloseParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A tag of -1 means the bytes of this message are used up.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                asrCloseParamsBuilder.handleId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                try {
                    asrCloseParamsBuilder.scenario = AsrCloseScenario.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    asrCloseParamsBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            } else if (nextTag == 3) {
                asrCloseParamsBuilder.closeCallback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                asrCloseParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                asrCloseParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return asrCloseParamsBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        AsrCloseParams funcParamsXb4eda24f186d6c35 = (AsrCloseParams) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXb4eda24f186d6c35.handle_id);
        AsrCloseScenario.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsXb4eda24f186d6c35.scenario);
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 3, funcParamsXb4eda24f186d6c35.close_callback);
        // The context is written only when present. A 3-byte context costs 6 bytes: a 2-byte key
        // for tag 255 (255 << 3 | 2 = 2042), a 1-byte length and the 3 data bytes.
        if (funcParamsXb4eda24f186d6c35._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsXb4eda24f186d6c35._molten_ctx);
        }
        protoWriter.writeBytes(funcParamsXb4eda24f186d6c35.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        AsrCloseParams funcParamsXb4eda24f186d6c35 = (AsrCloseParams) obj;
        return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(3, funcParamsXb4eda24f186d6c35.close_callback) + AsrCloseScenario.ADAPTER.encodedSizeWithTag(2, funcParamsXb4eda24f186d6c35.scenario) + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXb4eda24f186d6c35.handle_id) + funcParamsXb4eda24f186d6c35.unknownFields().size() + (funcParamsXb4eda24f186d6c35._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsXb4eda24f186d6c35._molten_ctx) : 0);
    }

    public CloseScenarioParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          AsrCloseParamsBuilder builder = ((AsrCloseParams) value).newBuilder();
          // Only unknown fields are dropped; the handle id, scenario, callback and molten context
          // are copied unchanged.
          builder.clearUnknownFields();
          return builder.build();
    }
}
