/*
 * Carries the DisconnectChannelResponse returned by a call, plus a context byte string, as an
 * immutable message whose encoding comes from ADAPTER. Instances come from the constructors.
 * newBuilder hands both fields and any unknown fields to a FuncReturnDisconnectBuilder for
 * changes.
 */
package axon.proto;

import app.proto.codec.FuncReturnDisconnectAdapter;
import app.proto.codec.FuncReturnDisconnectBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnDisconnectChannel extends Message<FuncReturnDisconnectChannel, FuncReturnDisconnectBuilder> {
  /**
   * LENGTH_DELIMITED is the wire encoding Wire uses when this message is nested as a field inside
   * another message.
   */
  public static final ProtoAdapter<FuncReturnDisconnectChannel> ADAPTER = new FuncReturnDisconnectAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnDisconnectChannel.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final DisconnectChannelResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnDisconnectChannel(DisconnectChannelResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnDisconnectChannel(DisconnectChannelResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnDisconnectBuilder newBuilder() {
    FuncReturnDisconnectBuilder builder = new FuncReturnDisconnectBuilder();
    // The builder uses different names here: ret maps to response and _molten_ctx maps to ctx.
    builder.response = ret;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnDisconnectChannel.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
