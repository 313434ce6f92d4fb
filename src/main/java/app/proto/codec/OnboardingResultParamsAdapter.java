/*
 * Encodes and decodes OnboardingResultParams as protobuf. decode stores field 1 as an
 * OnboardingTaskResult, field 255 as bytes and every other tag as an unknown field, then builds
 * the message itself only when result was seen. encode and encodedSize both walk the result, the
 * optional context and the unknown bytes, so the computed size equals the length actually written.
 * redact strips only the unknown fields.
 */
package app.proto.codec;

import axon.proto.OnboardingResultParams;
import axon.proto.OnboardingTaskResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for OnboardingResultParams. Field 1 is a required OnboardingTaskResult and
 * field 255 holds optional context bytes. Other tags are retained as unknown fields and written
 * back on encode.
 */
public final class OnboardingResultParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        OnboardingResultParamsBuilder builder = new OnboardingResultParamsBuilder();
        long messageToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 0xFF) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // peekFieldEncoding reports the wire type of the tag just read. That type
                        // picks the raw adapter (varint, fixed32, fixed64 or length-delimited)
                        // used to read and keep the value.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    // The nested result is decoded with OnboardingTaskResult's own adapter, inside
                    // the length prefix of tag 1.
                    builder.result = OnboardingTaskResult.ADAPTER.decode(reader);
                }
            } else {
                break;
            }
        }
        reader.endMessage(messageToken);
        OnboardingTaskResult result = builder.result;
        if(result != null) {
            // The constructor is called directly rather than through builder.build(), with the
            // null check on result done just above.
            return new OnboardingResultParams(builder.result, builder.moltenCtx, builder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(result, "result");
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        OnboardingResultParams params = (OnboardingResultParams)value;
        OnboardingTaskResult.ADAPTER.encodeWithTag(writer, 1, params.result);
        ByteString moltenCtx = params._molten_ctx;
        if(moltenCtx != null) {
            // A null context is skipped, so the output then has no tag 255 at all.
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        OnboardingResultParams params = (OnboardingResultParams)value;
        int size = OnboardingTaskResult.ADAPTER.encodedSizeWithTag(1, params.result) + 0;
        ByteString moltenCtx = params._molten_ctx;
        if(moltenCtx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
        }
        // Unknown fields count by their raw byte length because encode writes them unchanged.
        return params.unknownFields().size() + size;
    }

    public OnboardingResultParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object redact(Object value) {
          OnboardingResultParamsBuilder builder = ((OnboardingResultParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
