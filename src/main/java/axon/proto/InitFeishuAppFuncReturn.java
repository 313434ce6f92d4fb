/*
 * Wire message with final fields that carries an InitFeishuAppResponse as ret plus a _molten_ctx
 * byte string. The base Message receives ADAPTER and the unknown fields from the three-argument
 * constructor. newBuilder hands everything back to a FuncReturnFeishuInitBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnFeishuInitBuilder;
import app.proto.codec.FuncReturnInitFeishuAppResponseAdapter;

import okio.ByteString;

public final class InitFeishuAppFuncReturn extends Message<InitFeishuAppFuncReturn, FuncReturnFeishuInitBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<InitFeishuAppFuncReturn> ADAPTER = new FuncReturnInitFeishuAppResponseAdapter(FieldEncoding.LENGTH_DELIMITED, InitFeishuAppFuncReturn.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final InitFeishuAppResponse ret;
  public final ByteString _molten_ctx;

  public InitFeishuAppFuncReturn(InitFeishuAppResponse ret, ByteString ctx) {
    // The ctx argument is stored as _molten_ctx, and unknown fields default to empty.
    this(ret, ctx, ByteString.EMPTY);
  }

  public InitFeishuAppFuncReturn(InitFeishuAppResponse ret, ByteString ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = ctx;
  }

  @Override
  public FuncReturnFeishuInitBuilder newBuilder() {
    FuncReturnFeishuInitBuilder builder = new FuncReturnFeishuInitBuilder();
    builder.ret = ret;
    // This builder names the context field ctx rather than moltenCtx.
    builder.ctx = _molten_ctx;
    // Carrying the unknown fields over keeps unrecognised fields when the builder produces a new
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return InitFeishuAppFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
