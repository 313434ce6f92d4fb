/*
 * Converts FuncReturnProfileActivities messages to and from protobuf wire bytes for Wire. decode
 * sends tag 1 to the GetAnyClawProfileActivitiesResponse adapter, tag 255 to the bytes adapter,
 * and other tags to the unknown fields of a FuncReturnProfileActivitiesBuilder. Both ret and the
 * context are optional here: decode checks neither for presence, and encode and encodedSize skip
 * whichever is null.
 */
package app.proto.codec;

import axon.proto.FuncReturnProfileActivities;
import axon.proto.GetAnyClawProfileActivitiesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FuncReturnActivitiesAdapter extends ProtoAdapter {
    public FuncReturnActivitiesAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        FuncReturnProfileActivitiesBuilder builder = new FuncReturnProfileActivitiesBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            if(tag != 1) {
                if(tag != 0xFF) {
                    fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    continue;
                }

                builder.ctx = ProtoAdapter.BYTES.decode(reader);
                continue;
            }

            // A repeated tag 1 replaces the earlier response rather than adding to it.
            builder.activities = GetAnyClawProfileActivitiesResponse.ADAPTER.decode(reader);
        }

        reader.endMessage(token);
        // The result is built straight from the builder's fields, with no required-field check.
        return new FuncReturnProfileActivities(builder.activities, builder.ctx, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncReturnProfileActivities result = (FuncReturnProfileActivities)value;
        // These null checks match the conditions in encodedSize, so the predicted size equals the
        // bytes written.
        if(result.ret != null) {
            GetAnyClawProfileActivitiesResponse.ADAPTER.encodeWithTag(writer, 1, result.ret);
        }

        if(result._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, result._molten_ctx);
        }

        writer.writeBytes(result.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncReturnProfileActivities result = (FuncReturnProfileActivities)value;
        // Example: with ret null and a 3-byte context the size is 0 plus 2 key, 1 length and 3
        // data bytes, 6 before unknowns.
        return (result.ret == null ? 0 : GetAnyClawProfileActivitiesResponse.ADAPTER.encodedSizeWithTag(1, result.ret)) + (result._molten_ctx == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, result._molten_ctx)) + result.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncReturnProfileActivitiesBuilder builder = ((FuncReturnProfileActivities) value).newBuilder();
          // Only unknown fields are cleared; ret and the context pass through unchanged.
          builder.clearUnknownFields();
          return builder.build();
    }
}
