/*
 * Converts GetAnyClawProfilePlansResponse messages to and from wire bytes. The message holds a
 * repeated list of AnyClawProfilePlanItem in tag 1, a next-cursor string in tag 2 and a has-more
 * flag in tag 3. decode appends each tag 1 entry to the builder's list and builds the message at
 * the end of input. encode and encodedSize go over the same three fields plus the unknown bytes,
 * and redact drops the unknown ones.
 */
package app.proto.codec;

import axon.proto.AnyClawProfilePlanItem;
import axon.proto.GetAnyClawProfilePlansResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link GetAnyClawProfilePlansResponse} messages.
 */
public final class GetAnyClawProfilePlansResponseAdapter extends ProtoAdapter {
    public GetAnyClawProfilePlansResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ClawProfilePlansResponseBuilder clawProfilePlansResponseBuilder = new ClawProfilePlansResponseBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // Every tag except -1 is handled in the nested branches, and -1 ends the message and
            // returns the built value.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    // Each occurrence of tag 1 carries one plan, so three entries in the input
                    // give a list of three in the order they arrived, even when other tags come
                    // between them.
                    clawProfilePlansResponseBuilder.plans.add(AnyClawProfilePlanItem.ADAPTER.decode(reader));
                } else if (nextTag != 2) {
                    if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        clawProfilePlansResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        // Tag 3 sets hasMore; the last occurrence wins.
                        clawProfilePlansResponseBuilder.hasMore = BOOL.decode(reader);
                    }
                } else {
                    // Tag 2 is read into nextCursor, and a repeated tag 2 overwrites it.
                    clawProfilePlansResponseBuilder.nextCursor = STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return clawProfilePlansResponseBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        GetAnyClawProfilePlansResponse value2 = (GetAnyClawProfilePlansResponse) value;
        // asRepeated writes each plan as its own tag 1 field, the form decode reads back one entry
        // at a time.
        AnyClawProfilePlanItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value2.plans);
        STRING.encodeWithTag(writer, 2, value2.next_cursor);
        BOOL.encodeWithTag(writer, 3, value2.has_more);
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        GetAnyClawProfilePlansResponse value2 = (GetAnyClawProfilePlansResponse) value;
        // The plan-list term uses the same repeated adapter as encode, so each element's key and
        // length prefix are counted.
        int encodedSizeWithTag = BOOL.encodedSizeWithTag(3, value2.has_more) + STRING.encodedSizeWithTag(2, value2.next_cursor) + AnyClawProfilePlanItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value2.plans);
        return value2.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public Object redact(Object value) {
          // The plans, cursor and flag are kept, and only the unknown-field bytes are dropped.
          ClawProfilePlansResponseBuilder builder = ((GetAnyClawProfilePlansResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
