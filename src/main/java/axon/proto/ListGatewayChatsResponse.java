/*
 * Immutable Wire protobuf message carrying one list of GatewayChatItem entries, with no cursor or
 * has_more field. The constructor keeps an immutable copy of the list, and ADAPTER encodes it.
 * newBuilder hands a mutable copy and the unknown fields to a fresh builder.
 */
package axon.proto;

import app.proto.codec.ListGatewayChatsResponseAdapter;
import app.proto.codec.ListGatewayChatsResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ListGatewayChatsResponse extends Message<ListGatewayChatsResponse, ListGatewayChatsResponseBuilder> {
  public static final ProtoAdapter<ListGatewayChatsResponse> ADAPTER = new ListGatewayChatsResponseAdapter(FieldEncoding.LENGTH_DELIMITED,
      ListGatewayChatsResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Holds an immutable copy of the list passed in, so changes made to the caller's list afterwards
   * are not seen here.
   */
  public final List<GatewayChatItem> chats;

  public ListGatewayChatsResponse(List<GatewayChatItem> chats) {
    // Records no unknown fields, so encoding writes only the chat list.
    this(chats, ByteString.EMPTY);
  }

  public ListGatewayChatsResponse(List<GatewayChatItem> chats, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.chats = Internal.immutableCopyOf("chats", chats);
  }

  @Override
  public ListGatewayChatsResponseBuilder newBuilder() {
    ListGatewayChatsResponseBuilder builder = new ListGatewayChatsResponseBuilder();
    // The builder receives its own mutable list; editing it leaves this response unchanged.
    builder.chats = Internal.copyOf("chats", chats);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash are printed, not the chats.
    return ListGatewayChatsResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
