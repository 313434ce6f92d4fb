/*
 * Immutable result message carrying a ListGatewayChatsResponse and a context byte string, encoded
 * by ListGatewayChatsFuncReturnAdapter2. Instances are built once through the constructors.
 * newBuilder moves their values and the unknown fields into a FuncReturnChatsBuilder so they can
 * be edited.
 */
package axon.proto;

import app.proto.codec.ListGatewayChatsFuncReturnAdapter2;
import app.proto.codec.FuncReturnChatsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnListGatewayChats extends Message<FuncReturnListGatewayChats, FuncReturnChatsBuilder> {
  public static final ProtoAdapter<FuncReturnListGatewayChats> ADAPTER = new ListGatewayChatsFuncReturnAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncReturnListGatewayChats.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ListGatewayChatsResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnListGatewayChats(ListGatewayChatsResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnListGatewayChats(ListGatewayChatsResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnChatsBuilder newBuilder() {
    FuncReturnChatsBuilder builder = new FuncReturnChatsBuilder();
    // ret maps to the builder's chatsResponse, and _molten_ctx maps to moltenCtx.
    builder.chatsResponse = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnListGatewayChats.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
