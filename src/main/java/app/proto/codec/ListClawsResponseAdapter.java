/*
 * Converts ListClawsResponse messages, a repeated list of ClawItem in tag 1, to and from wire
 * bytes. decode appends one item per tag 1 field and then calls the constructor with the list and
 * unknown fields. encode writes the list followed by the unknown bytes, and encodedSize counts
 * those same parts.
 */
package app.proto.codec;

import axon.proto.ClawItem;
import axon.proto.ListClawsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link ListClawsResponse} messages.
 */
public final class ListClawsResponseAdapter extends ProtoAdapter {
    public ListClawsResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ListClawsResponseBuilder listClawsResponseBuilder = new ListClawsResponseBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 ends the loop, and any tag other than 1 is kept raw as an unknown field.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                listClawsResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // Items are appended in the order they arrive, so an input with no tag 1 gives an
                // empty list.
                listClawsResponseBuilder.claws.add(ClawItem.ADAPTER.decode(reader));
            }
        }
        reader.endMessage(beginMessage);
        // The constructor is called directly, passing the builder's list and the unknown fields
        // collected during the loop.
        return new ListClawsResponse(listClawsResponseBuilder.claws, listClawsResponseBuilder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        ListClawsResponse value2 = (ListClawsResponse) value;
        // Each claw is written as a separate tag 1 field, the form decode appends one at a time.
        ClawItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value2.claws);
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        ListClawsResponse value2 = (ListClawsResponse) value;
        // The same repeated adapter sizes the list, so the total matches encode.
        int encodedSizeWithTag = ClawItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value2.claws);
        return value2.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public Object redact(Object value) {
          // The claw list is kept, and only the unknown bytes are removed.
          ListClawsResponseBuilder builder = ((ListClawsResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
