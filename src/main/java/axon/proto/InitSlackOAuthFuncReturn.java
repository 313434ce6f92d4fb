/*
 * Wire message with final fields that holds an InitSlackOAuthResponse as ret and a _molten_ctx
 * byte string. Every instance shares the single ADAPTER for encoding. newBuilder copies both
 * fields and the unknown fields into an InitSlackOAuthReturnBuilder, so a changed message can be
 * rebuilt from it.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnSlackOAuthAdapter2;
import app.proto.codec.InitSlackOAuthReturnBuilder;

import okio.ByteString;

public final class InitSlackOAuthFuncReturn extends Message<InitSlackOAuthFuncReturn, InitSlackOAuthReturnBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Created once per class with length-delimited encoding, then supplied to super.
   */
  public static final ProtoAdapter<InitSlackOAuthFuncReturn> ADAPTER = new FuncReturnSlackOAuthAdapter2(FieldEncoding.LENGTH_DELIMITED, InitSlackOAuthFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final InitSlackOAuthResponse ret;
  public final ByteString _molten_ctx;

  public InitSlackOAuthFuncReturn(InitSlackOAuthResponse ret, ByteString _molten_ctx) {
    // Uses ByteString.EMPTY for unknown fields.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public InitSlackOAuthFuncReturn(InitSlackOAuthResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public InitSlackOAuthReturnBuilder newBuilder() {
    InitSlackOAuthReturnBuilder builder = new InitSlackOAuthReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    // Without this step, fields read from the wire but not declared here would be lost on rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The result contains no field contents.
    return InitSlackOAuthFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
