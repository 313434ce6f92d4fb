/*
 * Immutable Wire message wrapping the response object in ret together with the _molten_ctx bytes;
 * the shared ADAPTER is given to the Message base, and newBuilder transfers the fields plus
 * unknown fields to a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DiscordOAuthUrlReturnBuilder;
import app.proto.codec.GetDiscordOAuthUrlReturnAdapter;

import okio.ByteString;

public final class FuncReturnX19c425f7a229f50c extends Message<FuncReturnX19c425f7a229f50c, DiscordOAuthUrlReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Created once per class; every instance passes this same adapter to super.
   */
  public static final ProtoAdapter<FuncReturnX19c425f7a229f50c> ADAPTER = new GetDiscordOAuthUrlReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX19c425f7a229f50c.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetDiscordOAuthUrlResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX19c425f7a229f50c(GetDiscordOAuthUrlResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX19c425f7a229f50c(GetDiscordOAuthUrlResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    // Both fields are final and assigned once, so the message's references cannot change after
    // construction; edits go through newBuilder.
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public DiscordOAuthUrlReturnBuilder newBuilder() {
    DiscordOAuthUrlReturnBuilder builder = new DiscordOAuthUrlReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Output is the class name plus hex hash code, so field contents stay out of logs.
    return FuncReturnX19c425f7a229f50c.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
