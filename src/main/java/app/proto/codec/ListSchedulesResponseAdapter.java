/*
 * Wire codec for ListSchedulesResponse, a page of ScheduleItem messages with an optional next
 * cursor and a required has_more flag. decode gathers items, cursor and flag in
 * ListSchedulesResponseBuilder and builds the message only once has_more is known, failing
 * otherwise. encode and encodedSize handle the same tags 1 to 3 in step, then the kept unknown
 * bytes.
 */
package app.proto.codec;

import axon.proto.ListSchedulesResponse;
import axon.proto.ScheduleItem;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ListSchedulesResponseAdapter extends ProtoAdapter {

    public ListSchedulesResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        ListSchedulesResponseBuilder listSchedulesResponseBuilder = new ListSchedulesResponseBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            listSchedulesResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            // Tag 3 holds has_more; a later tag 3 replaces an earlier one.
                            listSchedulesResponseBuilder.hasMore = ProtoAdapter.BOOL.decode(protoReader);
                        }
                    } else {
                        // Tag 2 is the next_cursor string.
                        listSchedulesResponseBuilder.cursor = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    // Each tag-1 record is one nested ScheduleItem, decoded by its own adapter and
                    // appended, so item order follows the wire.
                    listSchedulesResponseBuilder.schedules.add((ScheduleItem) ScheduleItem.ADAPTER.decode(protoReader));
                }
            } else {
                protoReader.endMessage(beginMessage);
                Boolean bool = listSchedulesResponseBuilder.hasMore;
                // A response without tag 3 is rejected with an exception naming has_more; an empty
                // item list and a missing cursor are both accepted.
                if (bool != null) {
                    return new ListSchedulesResponse(listSchedulesResponseBuilder.schedules, listSchedulesResponseBuilder.cursor, listSchedulesResponseBuilder.hasMore, listSchedulesResponseBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(bool, "has_more");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        ListSchedulesResponse listSchedulesResponse = (ListSchedulesResponse) obj;
        // Writes one length-prefixed record per item; an empty list writes nothing at tag 1.
        ScheduleItem.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, listSchedulesResponse.items);
        String str = listSchedulesResponse.next_cursor;
        if (str != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str);
        }
        // has_more is written without a null check; it costs 2 bytes (key plus a one-byte bool)
        // whether true or false.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, listSchedulesResponse.has_more);
        protoWriter.writeBytes(listSchedulesResponse.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        ListSchedulesResponse listSchedulesResponse = (ListSchedulesResponse) obj;
        int encodedSizeWithTag = ScheduleItem.ADAPTER.asRepeated().encodedSizeWithTag(1, listSchedulesResponse.items);
        String str = listSchedulesResponse.next_cursor;
        // Same three terms as encode plus the unknown bytes; the cursor term is 0 when the cursor
        // is null.
        return listSchedulesResponse.unknownFields().size() + ProtoAdapter.BOOL.encodedSizeWithTag(3, listSchedulesResponse.has_more) + ((str != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str) : 0) + encodedSizeWithTag);
    }

    @Override
    public Object redact(Object value) {
          ListSchedulesResponseBuilder builder = ((ListSchedulesResponse) value).newBuilder();
          // Only this message's unknown fields are cleared here; nothing in this method touches
          // the items.
          builder.clearUnknownFields();
          return builder.build();
    }
}
