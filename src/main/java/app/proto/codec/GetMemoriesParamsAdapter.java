/*
 * Moves FuncParamsGetMemories between objects and protobuf bytes. decode fills a
 * GetMemoriesParamsBuilder tag by tag and returns a message only when the nested
 * GetMemoriesResponse was found. encode writes that response, then the context bytes if present,
 * then the retained unknown fields. encodedSize mirrors that sequence exactly. redact clears only
 * the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsGetMemories;
import axon.proto.GetMemoriesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsGetMemories. Tag 1 is the required GetMemoriesResponse and tag 255
 * the optional context bytes. Other tags are kept as unknown fields.
 */
public final class GetMemoriesParamsAdapter extends ProtoAdapter<FuncParamsGetMemories> {
    @Override
    public final FuncParamsGetMemories decode(ProtoReader protoReader) throws IOException {
        // Holds the fields read so far. If a tag appears twice, the later value overwrites the
        // earlier one.
        GetMemoriesParamsBuilder result = new GetMemoriesParamsBuilder();
        long begin = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // endMessage needs the token from beginMessage and is called only when nextTag
                // returns -1.
                protoReader.endMessage(begin);
                GetMemoriesResponse getMemoriesResponse = result.memoriesResponse;
                if (getMemoriesResponse != null) {
                    return new FuncParamsGetMemories(result.memoriesResponse, result.moltenCtx, result.buildUnknownFields());
                }
                // The error names the field response, not the builder's memoriesResponse.
                throw Internal.missingRequiredFields(getMemoriesResponse, "response");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Other tags are decoded with the raw adapter for their wire encoding and
                    // stored, so they can be emitted again.
                    result.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    result.moltenCtx = BYTES.decode(protoReader);
                }
            } else {
                result.memoriesResponse = GetMemoriesResponse.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, FuncParamsGetMemories value) throws IOException {
        GetMemoriesResponse.ADAPTER.encodeWithTag(protoWriter, 1, value.response);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(FuncParamsGetMemories value) {
        int i;
        int encodedSizeWithTag = GetMemoriesResponse.ADAPTER.encodedSizeWithTag(1, value.response);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // Example: 10 context bytes give 2 key bytes for tag 255, 1 length byte and 10 payload
            // bytes, 13 in all.
            i = BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // This total must equal the bytes encode writes, because a length prefix for an enclosing
        // message relies on it.
        return value.unknownFields().size() + encodedSizeWithTag + i;
    }

    public GetMemoriesParamsAdapter(FieldEncoding encoding, Class c) {
        super(encoding, c);
    }

    @Override
    public FuncParamsGetMemories redact(FuncParamsGetMemories value) {
          GetMemoriesParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
