/*
 * Wire adapter for FuncParamsX71f97b090aa09e0c. decode reads field 1 (a RegionCheckResult message)
 * and field 255 (raw context bytes) into a RegionResultParamsBuilder, keeps all other tags as
 * unknown fields, then requires result before constructing the message. encode writes result, the
 * optional context and the unknown fields in that order. encodedSize mirrors encode, and redact
 * copies the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX71f97b090aa09e0c;
import axon.proto.RegionCheckResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class RegionCheckResultParamsAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        RegionResultParamsBuilder builder = new RegionResultParamsBuilder();
        // The token from beginMessage must be handed to endMessage so the reader leaves this
        // message's length scope correctly.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unknown tags are kept in their wire encoding so encode can reproduce them.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.context = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                builder.result = RegionCheckResult.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        RegionCheckResult region = builder.result;
        // result is required: if no tag-1 field was read, missingRequiredFields throws naming
        // "result"; context may be null.
        if (region != null) {
            return new FuncParamsX71f97b090aa09e0c(builder.result, builder.context, builder.buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(region, "result");
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX71f97b090aa09e0c params = (FuncParamsX71f97b090aa09e0c) obj;
        RegionCheckResult.ADAPTER.encodeWithTag(protoWriter, 1, params.result);
        ByteString moltenCtx = params._molten_ctx;
        // Field 255 is written only when context bytes are present.
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, moltenCtx);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX71f97b090aa09e0c x71f97b090aa09e0c = (FuncParamsX71f97b090aa09e0c) obj;
        int encodedSizeWithTag = RegionCheckResult.ADAPTER.encodedSizeWithTag(1, x71f97b090aa09e0c.result);
        ByteString moltenCtx = x71f97b090aa09e0c._molten_ctx;
        // Must equal the byte count encode produces, since nested messages are prefixed with this
        // length.
        return x71f97b090aa09e0c.unknownFields().size() + encodedSizeWithTag + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0);
    }

    public RegionCheckResultParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          RegionResultParamsBuilder builder = ((FuncParamsX71f97b090aa09e0c) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
