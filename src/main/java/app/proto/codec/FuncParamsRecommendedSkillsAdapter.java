/*
 * Converts FuncParamsX2651872f829b626d messages to and from wire bytes. They wrap a required
 * GetRecommendedSkillsResponse in tag 1 and an optional context blob in tag 255. decode fills a
 * RecommendedSkillsParamsBuilder, then builds the message directly once it has checked the
 * response, and fails on input without one. encode writes tag 1, then tag 255 if it is present,
 * then the unknown bytes, and encodedSize adds up the same three parts, so the two must change
 * together.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2651872f829b626d;
import axon.proto.GetRecommendedSkillsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for {@link FuncParamsX2651872f829b626d} messages.
 */
public final class FuncParamsRecommendedSkillsAdapter extends ProtoAdapter {
    public FuncParamsRecommendedSkillsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        RecommendedSkillsParamsBuilder recommendedSkillsParamsBuilder = new RecommendedSkillsParamsBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // A -1 tag marks the end of this message's bytes; it is the loop's only exit.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // If tag 1 appears more than once, the last decoded response replaces the earlier
                // ones.
                recommendedSkillsParamsBuilder.response = GetRecommendedSkillsResponse.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                // Unknown tags keep their field encoding, for example length-delimited or varint,
                // so the raw adapter reads exactly their bytes.
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                recommendedSkillsParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                recommendedSkillsParamsBuilder.moltenCtx = BYTES.decode(reader);
            }
        }
        reader.endMessage(beginMessage);
        GetRecommendedSkillsResponse getRecommendedSkillsResponse = recommendedSkillsParamsBuilder.response;
        // A missing tag 1 stops decoding with an exception, and the context and unknown fields
        // read so far are discarded.
        if (getRecommendedSkillsResponse != null) {
            return new FuncParamsX2651872f829b626d(getRecommendedSkillsResponse, recommendedSkillsParamsBuilder.moltenCtx, recommendedSkillsParamsBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(getRecommendedSkillsResponse, "response");
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX2651872f829b626d value2 = (FuncParamsX2651872f829b626d) value;
        GetRecommendedSkillsResponse.ADAPTER.encodeWithTag(writer, 1, value2.response);
        ByteString byteString = value2._molten_ctx;
        // The context is written only when set, at tag 255, whose key is (255 << 3) | 2 = 2042 and
        // takes two varint bytes.
        if (byteString != null) {
            BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsX2651872f829b626d value2 = (FuncParamsX2651872f829b626d) value;
        int encodedSizeWithTag = GetRecommendedSkillsResponse.ADAPTER.encodedSizeWithTag(1, value2.response);
        ByteString byteString = value2._molten_ctx;
        // The context term is zero when the field is null, just as encode then writes nothing.
        int encodedSizeWithTag2 = encodedSizeWithTag + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
        return value2.unknownFields().size() + encodedSizeWithTag2;
    }

    @Override
    public Object redact(Object value) {
          // Unknown fields are cleared, and the known fields are carried into the new copy.
          RecommendedSkillsParamsBuilder builder = ((FuncParamsX2651872f829b626d) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
