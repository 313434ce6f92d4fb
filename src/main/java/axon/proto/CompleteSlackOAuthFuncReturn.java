/*
 * Wire message with final fields that pairs a CompleteSlackOAuthResponse result with a _molten_ctx
 * byte string. Both constructors hand ADAPTER to the base Message, which uses it for encoding.
 * newBuilder turns an instance back into a mutable SlackOAuthReturnBuilder holding the same
 * values.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnSlackOAuthAdapter;
import app.proto.codec.SlackOAuthReturnBuilder;

import okio.ByteString;

public final class CompleteSlackOAuthFuncReturn extends Message<CompleteSlackOAuthFuncReturn, SlackOAuthReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Built once per class and passed to super by every constructor, with length-delimited field
   * encoding.
   */
  public static final ProtoAdapter<CompleteSlackOAuthFuncReturn> ADAPTER = new FuncReturnSlackOAuthAdapter(FieldEncoding.LENGTH_DELIMITED, CompleteSlackOAuthFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final CompleteSlackOAuthResponse ret;
  public final ByteString _molten_ctx;

  public CompleteSlackOAuthFuncReturn(CompleteSlackOAuthResponse ret, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so a message created this way has no unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public CompleteSlackOAuthFuncReturn(CompleteSlackOAuthResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SlackOAuthReturnBuilder newBuilder() {
    SlackOAuthReturnBuilder builder = new SlackOAuthReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Copying unknownFields lets a rebuilt message re-encode fields this class does not declare
    // instead of dropping them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code, never ret or _molten_ctx.
    return CompleteSlackOAuthFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
