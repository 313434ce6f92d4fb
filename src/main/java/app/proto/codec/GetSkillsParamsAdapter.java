/*
 * Encodes and decodes FuncParamsX21a7c9fc6ebd2171 with Wire. Field 1 holds a nested
 * GetSkillsResponse, field 255 holds an optional byte string, and unknown fields are carried
 * through. encode and encodedSize apply the same null check to field 255 so the computed size
 * matches the bytes written. decode collects fields in a builder and rejects input lacking field 1
 * before calling the three-argument constructor.
 */
package app.proto.codec;

import axon.proto.FuncParamsX21a7c9fc6ebd2171;
import axon.proto.GetSkillsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GetSkillsParamsAdapter extends ProtoAdapter<FuncParamsX21a7c9fc6ebd2171> {
    public GetSkillsParamsAdapter(final FieldEncoding fieldEncoding, final Class<FuncParamsX21a7c9fc6ebd2171> clazz) {
        super(fieldEncoding, clazz);
    }
    
    @Override
    public void encode(final ProtoWriter protoWriter, final FuncParamsX21a7c9fc6ebd2171 funcParamsX21a7c9fc6ebd2171) throws IOException {
        // response is written without a guard; only _molten_ctx is skipped when null.
        GetSkillsResponse.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX21a7c9fc6ebd2171.response);
        if (funcParamsX21a7c9fc6ebd2171._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsX21a7c9fc6ebd2171._molten_ctx);
        }
        // Unknown fields kept from decoding are appended raw, so their size is added unchanged
        // below.
        protoWriter.writeBytes(funcParamsX21a7c9fc6ebd2171.unknownFields());
    }
    
    @Override
    public int encodedSize(final FuncParamsX21a7c9fc6ebd2171 funcParamsX21a7c9fc6ebd2171) {
        // Example: a 20-byte GetSkillsResponse body costs 1 tag byte + 1 length byte + 20 = 22
        // bytes.
        int n = 0 + GetSkillsResponse.ADAPTER.encodedSizeWithTag(1, funcParamsX21a7c9fc6ebd2171.response);
        if (funcParamsX21a7c9fc6ebd2171._molten_ctx != null) {
            n += ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsX21a7c9fc6ebd2171._molten_ctx);
        }
        return n + funcParamsX21a7c9fc6ebd2171.unknownFields().size();
    }
    
    @Override
    public FuncParamsX21a7c9fc6ebd2171 decode(final ProtoReader protoReader) throws IOException {
        final GetSkillsResponseBuilder getSkillsResponseBuilder = new GetSkillsResponseBuilder();
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's bytes.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1: {
                    getSkillsResponseBuilder.response = GetSkillsResponse.ADAPTER.decode(protoReader);
                    continue;
                }
                case 255: {
                    // Field 255 goes into moltenCtx, which becomes the constructor's second
                    // argument below.
                    getSkillsResponseBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    continue;
                }
            }
            final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            // Unrecognised tags are read by their wire type and stored so a later encode
            // reproduces them.
            getSkillsResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
        protoReader.endMessage(beginMessage);
        // Field 1 is mandatory: if it is absent, the exception built by missingRequiredFields,
        // labelled "response", is thrown.
        if (getSkillsResponseBuilder.response == null) {
            throw Internal.missingRequiredFields(getSkillsResponseBuilder.response, "response");
        }
        return new FuncParamsX21a7c9fc6ebd2171(getSkillsResponseBuilder.response, getSkillsResponseBuilder.moltenCtx, getSkillsResponseBuilder.buildUnknownFields());
    }

    @Override
    public FuncParamsX21a7c9fc6ebd2171 redact(FuncParamsX21a7c9fc6ebd2171 value) {
          // redact only clears unknown fields on a builder copy before rebuilding.
          GetSkillsResponseBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
