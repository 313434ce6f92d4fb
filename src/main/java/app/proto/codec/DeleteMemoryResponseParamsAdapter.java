/*
 * Converts FuncParamsDeleteMemoryResponse to and from protobuf bytes. decode walks the tags into a
 * builder and checks the response only after the whole message is read. encode writes field 1,
 * then the context, then the raw unknown bytes, and encodedSize must add up the same three parts
 * so a parent's length prefix matches what encode writes. redact works through newBuilder() rather
 * than through decode.
 */
package app.proto.codec;

import axon.proto.DeleteMemoryResponse;
import axon.proto.FuncParamsDeleteMemoryResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for FuncParamsDeleteMemoryResponse. Field 1 is a required DeleteMemoryResponse and
 * field 255 holds optional context bytes. Any other tag is kept as an unknown field, so
 * re-encoding writes it back out.
 */
public final class DeleteMemoryResponseParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        DeleteMemoryResponseBuilder2 builder = new DeleteMemoryResponseBuilder2();
        // beginMessage returns a token that endMessage needs once nextTag has reported -1, which
        // marks the end of this message.
        long messageToken = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 255) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // peekFieldEncoding gives the wire type of the tag just read. Decoding the
                        // value with the matching raw adapter moves past it and keeps its bytes,
                        // so re-encoding does not lose them.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.context = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                    builder.response = DeleteMemoryResponse.ADAPTER.decode(reader);
                }
            } else {
                break;
            }
        }
        reader.endMessage(messageToken);
        DeleteMemoryResponse response = builder.response;
        if (response != null) {
            return new FuncParamsDeleteMemoryResponse(builder.response, builder.context, builder.buildUnknownFields());
        }
        // Reached only when no tag 1 appeared, so the value passed in is null and the thrown
        // exception names "response".
        throw Internal.missingRequiredFields(response, "response");
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsDeleteMemoryResponse params = (FuncParamsDeleteMemoryResponse)value;
        DeleteMemoryResponse.ADAPTER.encodeWithTag(writer, 1, params.response);
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, moltenCtx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override  // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object value) {
        FuncParamsDeleteMemoryResponse params = (FuncParamsDeleteMemoryResponse)value;
        // Tag 1 as a length-delimited field has key (1<<3)|2 = 10, which fits in one byte, before
        // the nested message's length and body.
        int size = DeleteMemoryResponse.ADAPTER.encodedSizeWithTag(1, params.response) + 0;
        ByteString moltenCtx = params._molten_ctx;
        if (moltenCtx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, moltenCtx);
        }
        return params.unknownFields().size() + size;
    }

    public DeleteMemoryResponseParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object redact(Object value) {
          DeleteMemoryResponseBuilder2 builder = ((FuncParamsDeleteMemoryResponse) value).newBuilder();
          // Only unknown fields are dropped here; the response and context keep whatever
          // newBuilder() put in the builder.
          builder.clearUnknownFields();
          return builder.build();
    }
}
