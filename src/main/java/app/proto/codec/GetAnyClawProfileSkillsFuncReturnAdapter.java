/*
 * Serializes GetAnyClawProfileSkillsFuncReturn, a wrapper whose tag 1 must hold a
 * GetAnyClawProfileSkillsResponse and whose tag 255 holds optional _molten_ctx bytes. decode reads
 * fields into a builder, hands the nested message to that message's own adapter, and builds the
 * wrapper only once tag 1 has been seen. encode writes ret without a null check, then the optional
 * bytes and the unknown fields. encodedSize sums the same parts, so length prefixes stay
 * consistent.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileSkillsResponse;
import axon.proto.GetAnyClawProfileSkillsFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for GetAnyClawProfileSkillsFuncReturn. Field 1 (ret) is required, field 255 holds context
 * bytes, and the remaining tags are kept as unknown fields for re-encoding.
 */
public final class GetAnyClawProfileSkillsFuncReturnAdapter extends ProtoAdapter {
    public GetAnyClawProfileSkillsFuncReturnAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        GetAnyClawProfileSkillsReturnBuilder getAnyClawProfileSkillsReturnBuilder = new GetAnyClawProfileSkillsReturnBuilder();
        // beginMessage limits reading to this message's bytes. nextTag returns -1 at that limit,
        // and endMessage must then receive the same token.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                GetAnyClawProfileSkillsResponse getAnyClawProfileSkillsResponse = getAnyClawProfileSkillsReturnBuilder.response;
                // A wrapper with no tag 1 fails decoding with an exception naming "ret", so a
                // message returned from this decode always has a non-null ret.
                if (getAnyClawProfileSkillsResponse != null) {
                    return new GetAnyClawProfileSkillsFuncReturn(getAnyClawProfileSkillsReturnBuilder.response, getAnyClawProfileSkillsReturnBuilder.extraBytes, getAnyClawProfileSkillsReturnBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(getAnyClawProfileSkillsResponse, "ret");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                    // Unrecognised tags keep their peeked encoding and raw value, and encode
                    // appends them after the known fields.
                    getAnyClawProfileSkillsReturnBuilder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    getAnyClawProfileSkillsReturnBuilder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                getAnyClawProfileSkillsReturnBuilder.response = GetAnyClawProfileSkillsResponse.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        GetAnyClawProfileSkillsFuncReturn getAnyClawProfileSkillsReturn = (GetAnyClawProfileSkillsFuncReturn) obj;
        // ret is written unconditionally, matching decode's rule that it must be present.
        GetAnyClawProfileSkillsResponse.ADAPTER.encodeWithTag(writer, 1, getAnyClawProfileSkillsReturn.ret);
        ByteString byteString = getAnyClawProfileSkillsReturn._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(getAnyClawProfileSkillsReturn.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        GetAnyClawProfileSkillsFuncReturn getAnyClawProfileSkillsReturn = (GetAnyClawProfileSkillsFuncReturn) obj;
        // The nested term counts the key, the length varint and the body. A 200-byte response body
        // costs 1 + 2 + 200 = 203 bytes, because 200 needs a two-byte varint.
        int iEncodedSizeWithTag = GetAnyClawProfileSkillsResponse.ADAPTER.encodedSizeWithTag(1, getAnyClawProfileSkillsReturn.ret);
        ByteString byteString = getAnyClawProfileSkillsReturn._molten_ctx;
        return iEncodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + getAnyClawProfileSkillsReturn.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          GetAnyClawProfileSkillsReturnBuilder builder = ((GetAnyClawProfileSkillsFuncReturn) value).newBuilder();
          // Clears only this wrapper's unknown fields and keeps ret and _molten_ctx.
          builder.clearUnknownFields();
          return builder.build();
    }
}
