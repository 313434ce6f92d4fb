/*
 * Converts ActivityItem messages to and from protobuf wire bytes with Wire. decode reads tags 1 to
 * 3 into an ActivityItemBuilder, encode writes the same tags in order, and encodedSize adds up
 * what encode writes. Tags outside 1 to 3 are kept as unknown fields on decode and written back
 * after the known fields, so a decode-then-encode round trip keeps them. encodeWithTag writes
 * nothing for a null field.
 */
package app.proto.codec;

import axon.proto.ActivityDetail;
import axon.proto.ActivityItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ActivityItemAdapter extends ProtoAdapter<ActivityItem> {
    public ActivityItemAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public ActivityItem decode(ProtoReader reader) throws IOException {
        ActivityItemBuilder builder = new ActivityItemBuilder();
        // The token from beginMessage must be passed to endMessage below so the reader leaves this
        // message's bounds. nextTag returns -1 once those bounds are reached.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1 -> builder.itemType = ProtoAdapter.STRING.decode(reader);
                case 2 -> builder.id = ProtoAdapter.STRING.decode(reader);
                case 3 -> builder.activity = ActivityDetail.ADAPTER.decode(reader);
                // An unrecognised tag is read with the raw adapter for its wire type rather than
                // skipped, so its value ends up in unknownFields.
                default -> {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, ActivityItem message) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, message.item_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, message.id);
        ActivityDetail.ADAPTER.encodeWithTag(writer, 3, message.activity);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public int encodedSize(ActivityItem message) {
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, message.item_type);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, message.id);
        size += ActivityDetail.ADAPTER.encodedSizeWithTag(3, message.activity);
        size += message.unknownFields().size();
        return size;
    }

    @Override
    public ActivityItem redact(ActivityItem value) {
          ActivityItemBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
