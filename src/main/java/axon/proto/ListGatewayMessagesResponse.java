/*
 * Immutable Wire message for one page of gateway messages. It carries the message list, a list of
 * active streams, a numeric cursor for the next page and a flag saying whether more pages exist.
 * The constructor passes the shared ADAPTER and any unknown fields to the Wire Message base.
 * newBuilder copies every value into a mutable builder, so a changed response is built as a new
 * instance rather than edited in place.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ListGatewayMessagesResponseAdapter;
import app.proto.codec.ListGatewayMessagesResponseBuilder;

import java.util.List;

import okio.ByteString;

/**
 * Paginated message response
 */
public final class ListGatewayMessagesResponse extends Message<ListGatewayMessagesResponse, ListGatewayMessagesResponseBuilder> {
  public static final ProtoAdapter<ListGatewayMessagesResponse> ADAPTER = new ListGatewayMessagesResponseAdapter(FieldEncoding.LENGTH_DELIMITED, ListGatewayMessagesResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * The unset cursor is the number 0. This class never applies the constant itself, so the field
   * keeps whatever the constructor receives, null included.
   */
  public static final Long DEFAULT_NEXT_CURSOR = 0L;

  public static final Boolean DEFAULT_HAS_MORE = false;

  /**
   * Message list
   */
  public final List<GatewayMessage> messages;

  /**
   * Active stream list
   */
  public final List<ActiveStream> active_streams;

  /**
   * Next pagination cursor
   */
  public final Long next_cursor;

  /**
   * Whether more data exists
   */
  public final Boolean has_more;

  public ListGatewayMessagesResponse(List<GatewayMessage> messages, List<ActiveStream> active_streams, Long next_cursor, Boolean has_more) {
    // Convenience form that passes ByteString.EMPTY, so a response built here carries no unknown
    // fields.
    this(messages, active_streams, next_cursor, has_more, ByteString.EMPTY);
  }

  public ListGatewayMessagesResponse(List<GatewayMessage> messages, List<ActiveStream> active_streams, Long next_cursor, Boolean has_more, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire gives the message its own unmodifiable copy of each list, so later changes to the
    // caller's list do not reach this response. The string argument only names the field in Wire's
    // error text.
    this.messages = Internal.immutableCopyOf("messages", messages);
    this.active_streams = Internal.immutableCopyOf("active_streams", active_streams);
    this.next_cursor = next_cursor;
    this.has_more = has_more;
  }

  @Override
  public ListGatewayMessagesResponseBuilder newBuilder() {
    ListGatewayMessagesResponseBuilder builder = new ListGatewayMessagesResponseBuilder();
    builder.messages = Internal.copyOf("messages", messages);
    // active_streams is copied into the builder field pendingMessages, not into a field named
    // after it.
    builder.pendingMessages = Internal.copyOf("active_streams", active_streams);
    builder.nextCursor = next_cursor;
    builder.hasMore = has_more;
    // Hands the unknown fields to the builder too. Without this, a copy made through the builder
    // would lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash code in hex, so logging a response never shows its
    // messages, cursor or flag.
    return ListGatewayMessagesResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
