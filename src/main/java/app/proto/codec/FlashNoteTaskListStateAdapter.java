/*
 * Reads and writes FlashNoteTaskListState, one page of tasks: repeated FlashNoteTask messages at
 * tag 1, a has_more flag at tag 2 and an optional string cursor at tag 3. Each task is sized,
 * written and read by FlashNoteTask.ADAPTER, so the nested layout is handled there. encodedSize
 * mirrors encode field for field, and decode insists on has_more before it builds the result.
 */
package app.proto.codec;

import axon.proto.FlashNoteTask;
import axon.proto.FlashNoteTaskListState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FlashNoteTaskListStateAdapter extends ProtoAdapter<FlashNoteTaskListState> {
  public FlashNoteTaskListStateAdapter(FieldEncoding fieldEncoding, Class<FlashNoteTaskListState> type) {
    super(fieldEncoding,  type);
  }

  @Override
  public int encodedSize(FlashNoteTaskListState flashNoteTaskListState) {
    int size = 0;
    size += FlashNoteTask.ADAPTER.asRepeated().encodedSizeWithTag(1, flashNoteTaskListState.tasks);
    // has_more is counted without a null test; true or false costs 2 bytes, one key byte and one
    // varint byte.
    size += ProtoAdapter.BOOL.encodedSizeWithTag(2, flashNoteTaskListState.has_more);
    size += flashNoteTaskListState.next_cursor != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, flashNoteTaskListState.next_cursor) : 0;
    size += flashNoteTaskListState.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, FlashNoteTaskListState flashNoteTaskListState) throws IOException {
    // Tasks are written first, one tagged length-delimited entry per element, in list order.
    FlashNoteTask.ADAPTER.asRepeated().encodeWithTag(writer, 1, flashNoteTaskListState.tasks);
    ProtoAdapter.BOOL.encodeWithTag(writer, 2, flashNoteTaskListState.has_more);
    if (flashNoteTaskListState.next_cursor != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, flashNoteTaskListState.next_cursor);
    writer.writeBytes(flashNoteTaskListState.unknownFields());
  }

  @Override
  public FlashNoteTaskListState decode(ProtoReader reader) throws IOException {
    FlashNoteTaskListStateBuilder builder = new FlashNoteTaskListStateBuilder();
    long bookmark = reader.beginMessage();
    int item;
    while ((item = reader.nextTag()) != -1) {
      switch (item) {
        case 1:
          // Each tag 1 entry appends one task, so the decoded order follows the input order.
          builder.items.add(FlashNoteTask.ADAPTER.decode(reader));
          break;
        case 2:
          builder.hasMore = ProtoAdapter.BOOL.decode(reader);
          break;
        case 3:
          builder.nextCursor = ProtoAdapter.STRING.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(item, fieldEncoding, value);
      }
    }
    reader.endMessage(bookmark);
    // The check comes after endMessage, so a flag appearing anywhere in the message counts;
    // without it decoding throws instead of returning a state.
    if (builder.hasMore == null) throw Internal.missingRequiredFields(builder.hasMore, "has_more");
    return new FlashNoteTaskListState(builder.items, builder.hasMore, builder.nextCursor, builder.buildUnknownFields());
  }

  @Override
  public FlashNoteTaskListState redact(FlashNoteTaskListState value) {
    FlashNoteTaskListStateBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
