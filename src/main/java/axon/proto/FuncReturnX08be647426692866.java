/*
 * Immutable Wire message holding one result, ret, next to the opaque byte string _molten_ctx; the
 * Message base keeps ADAPTER for encoding, and newBuilder copies the fields and unknown fields
 * back into a mutable builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnAdapter5;
import app.proto.codec.FuncReturnBuilder2;

import okio.ByteString;

public final class FuncReturnX08be647426692866 extends Message<FuncReturnX08be647426692866, FuncReturnBuilder2> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX08be647426692866> ADAPTER = new FuncReturnAdapter5(FieldEncoding.LENGTH_DELIMITED, FuncReturnX08be647426692866.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final DiscordOAuthCallbackResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX08be647426692866(DiscordOAuthCallbackResponse ret, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so a message built in code carries no unknown fields to
    // re-emit.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX08be647426692866(DiscordOAuthCallbackResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnBuilder2 newBuilder() {
    FuncReturnBuilder2 builder = new FuncReturnBuilder2();
    builder.ret = ret;
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash code, so neither field's contents reach logs through
    // toString.
    return FuncReturnX08be647426692866.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
