/*
 * Reads and writes GetPlansFuncReturn, which pairs an optional GetPlansResponse at tag 1 with
 * _molten_ctx bytes at tag 255. decode stores the nested response in the builder's plans slot and
 * the bytes in extraBytes. It then builds the wrapper from whatever arrived, null included. encode
 * and encodedSize check both fields for null in the same way, so the computed size equals the
 * bytes written.
 */
package app.proto.codec;

import axon.proto.GetPlansResponse;
import axon.proto.GetPlansFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for GetPlansFuncReturn. Field 1 holds the GetPlansResponse and field 255 holds opaque
 * context bytes. Every other tag is kept as an unknown field, so it survives a decode/encode round
 * trip.
 */
public final class GetPlansFuncReturnAdapter extends ProtoAdapter {
    public GetPlansFuncReturnAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        GetPlansReturnBuilder builder = new GetPlansReturnBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                GetPlansResponse getPlansResponse = builder.plans;
                // An empty input gives a wrapper with a null ret, null bytes and no unknown
                // fields, rather than an error.
                return new GetPlansFuncReturn(getPlansResponse, builder.extraBytes, builder.buildUnknownFields());
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Tag 255 carries the _molten_ctx bytes.
                    builder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // The nested decode consumes the whole length-delimited body, so the outer loop
                // resumes at the next field of the wrapper.
                builder.plans = GetPlansResponse.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        GetPlansFuncReturn getPlansReturn = (GetPlansFuncReturn) obj;
        GetPlansResponse getPlansResponse = getPlansReturn.ret;
        // A null ret is left out, so decoding the output gives back a null ret again.
        if (getPlansResponse != null) {
            GetPlansResponse.ADAPTER.encodeWithTag(writer, 1, getPlansResponse);
        }
        ByteString byteString = getPlansReturn._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(getPlansReturn.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        GetPlansFuncReturn getPlansReturn = (GetPlansFuncReturn) obj;
        GetPlansResponse getPlansResponse = getPlansReturn.ret;
        // With ret null and no _molten_ctx, the size is just the unknown bytes; for a freshly
        // decoded empty message that is 0.
        int iEncodedSizeWithTag = getPlansResponse != null ? GetPlansResponse.ADAPTER.encodedSizeWithTag(1, getPlansResponse) : 0;
        ByteString byteString = getPlansReturn._molten_ctx;
        return iEncodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + getPlansReturn.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          GetPlansReturnBuilder builder = ((GetPlansFuncReturn) value).newBuilder();
          // The nested plans response is copied through; only the wrapper's own unknown fields are
          // removed.
          builder.clearUnknownFields();
          return builder.build();
    }
}
