/*
 * Immutable Wire message that holds a ListGatewayChatsResponse as ret, together with the
 * _molten_ctx bytes and preserved unknown fields. ListGatewayChatsFuncReturnAdapter handles the
 * wire format. newBuilder copies the values into a ListGatewayChatsReturnBuilder, whose field
 * names differ from those in this class.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListGatewayChatsFuncReturnAdapter;
import app.proto.codec.ListGatewayChatsReturnBuilder;

import okio.ByteString;

public final class ListGatewayChatsFuncReturn extends Message<ListGatewayChatsFuncReturn, ListGatewayChatsReturnBuilder> {
  /**
   * Each constructor gives this adapter to the Message base, so it controls all encoding of the
   * type, with length-delimited framing.
   */
  public static final ProtoAdapter<ListGatewayChatsFuncReturn> ADAPTER = new ListGatewayChatsFuncReturnAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      ListGatewayChatsFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListGatewayChatsResponse ret;

  public final ByteString _molten_ctx;

  public ListGatewayChatsFuncReturn(ListGatewayChatsResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * The unknownFields argument keeps bytes that belong to neither declared field. Each value is
   * stored as passed, including null.
   */
  public ListGatewayChatsFuncReturn(ListGatewayChatsResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListGatewayChatsReturnBuilder newBuilder() {
    ListGatewayChatsReturnBuilder builder = new ListGatewayChatsReturnBuilder();
    // The names change in the builder: ret becomes response and _molten_ctx becomes extraBytes.
    builder.response = ret;
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hex hash code, not the chats response.
    return ListGatewayChatsFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
