/*
 * Immutable Wire message for a page of schedule items with a string pagination cursor and a
 * has-more flag. The constructor stores an unmodifiable copy of the item list and hands the shared
 * ADAPTER and unknown fields to the Wire Message base. newBuilder moves every value back into a
 * mutable ListSchedulesResponseBuilder for changes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ListSchedulesResponseAdapter;
import app.proto.codec.ListSchedulesResponseBuilder;

import java.util.List;

import okio.ByteString;

/**
 * Schedule list response
 */
public final class ListSchedulesResponse extends Message<ListSchedulesResponse, ListSchedulesResponseBuilder> {
  public static final ProtoAdapter<ListSchedulesResponse> ADAPTER = new ListSchedulesResponseAdapter(FieldEncoding.LENGTH_DELIMITED, ListSchedulesResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * This cursor is a string, empty when unset, whereas the gateway message response uses a numeric
   * cursor.
   */
  public static final String DEFAULT_NEXT_CURSOR = "";

  public static final Boolean DEFAULT_HAS_MORE = false;

  /**
   * Schedule item list
   */
  public final List<ScheduleItem> items;

  /**
   * Pagination cursor
   */
  public final String next_cursor;

  /**
   * Whether there is more data
   */
  public final Boolean has_more;

  public ListSchedulesResponse(List<ScheduleItem> items, String next_cursor, Boolean has_more) {
    this(items, next_cursor, has_more, ByteString.EMPTY);
  }

  public ListSchedulesResponse(List<ScheduleItem> items, String next_cursor, Boolean has_more, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The item list is kept as Wire's own unmodifiable copy, so edits to the caller's list after
    // construction do not show here.
    this.items = Internal.immutableCopyOf("items", items);
    this.next_cursor = next_cursor;
    this.has_more = has_more;
  }

  @Override
  public ListSchedulesResponseBuilder newBuilder() {
    ListSchedulesResponseBuilder builder = new ListSchedulesResponseBuilder();
    // The builder fields have other names: items lands in schedules and next_cursor in cursor, so
    // edits must go through those builder fields.
    builder.schedules = Internal.copyOf("items", items);
    builder.cursor = next_cursor;
    builder.hasMore = has_more;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output holds no field values, only the class name and the hex hash code.
    return ListSchedulesResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
