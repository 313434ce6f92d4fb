/*
 * Serialises and parses GetAnyClawProfileActivitiesResponse, a page of results: a repeated
 * AnyClawProfileActivity list at tag 1, a next_cursor string at tag 2 and a has_more flag at tag
 * 3. encodedSize and encode process the fields in the same order with unknown fields last. decode
 * appends activities in arrival order to a GetAnyClawProfileActivitiesResponseBuilder and sets the
 * scalars. redact clears unknown fields.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivity;
import axon.proto.GetAnyClawProfileActivitiesResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for {@link GetAnyClawProfileActivitiesResponse}. */
public final class GetAnyClawProfileActivitiesResponseAdapter extends ProtoAdapter<GetAnyClawProfileActivitiesResponse> {
  public GetAnyClawProfileActivitiesResponseAdapter(FieldEncoding fieldEncoding,
      Class<GetAnyClawProfileActivitiesResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(GetAnyClawProfileActivitiesResponse value) {
    int size = 0;
    // The list adds one tagged, length-prefixed entry per activity, so an empty list adds nothing.
    size += AnyClawProfileActivity.ADAPTER.asRepeated().encodedSizeWithTag(1, value.activities);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.next_cursor);
    // The bool is a varint: key (3 << 3) | 0 = 24 takes one byte and the value one more, so a set
    // flag costs 2 bytes.
    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_more);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, GetAnyClawProfileActivitiesResponse value) throws
      IOException {
    // Each activity is written as its own tag-1 entry, in list order.
    AnyClawProfileActivity.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.activities);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.next_cursor);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_more);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public GetAnyClawProfileActivitiesResponse decode(ProtoReader reader) throws IOException {
    GetAnyClawProfileActivitiesResponseBuilder builder = new GetAnyClawProfileActivitiesResponseBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Each tag-1 occurrence is one activity, appended in order; a repeated tag 2 or 3
        // overwrites the earlier value.
        case 1: builder.items.add(AnyClawProfileActivity.ADAPTER.decode(reader)); break;
        case 2: builder.nextCursor = ProtoAdapter.STRING.decode(reader); break;
        case 3: builder.hasMore = ProtoAdapter.BOOL.decode(reader); break;
        default: {
          // Unrecognised tags are decoded raw by their peeked encoding and kept.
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
  public GetAnyClawProfileActivitiesResponse redact(GetAnyClawProfileActivitiesResponse value) {
    GetAnyClawProfileActivitiesResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
