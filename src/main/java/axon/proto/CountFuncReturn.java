/*
 * Wire message with final fields that holds a Long ret and a _molten_ctx byte string, encoded
 * through ADAPTER. newBuilder returns a FuncReturnCountBuilder seeded with the same values, so a
 * changed copy can be built from it.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnInt64Adapter4;
import app.proto.codec.FuncReturnCountBuilder;

import okio.ByteString;

public final class CountFuncReturn extends Message<CountFuncReturn, FuncReturnCountBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CountFuncReturn> ADAPTER = new FuncReturnInt64Adapter4(FieldEncoding.LENGTH_DELIMITED, CountFuncReturn.class);

  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;
  public final ByteString _molten_ctx;

  /**
   * The ctx argument becomes _molten_ctx, and unknown fields start as ByteString.EMPTY.
   */
  public CountFuncReturn(Long ret, ByteString ctx) {
    this(ret, ctx, ByteString.EMPTY);
  }

  public CountFuncReturn(Long ret, ByteString ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // There is no null check here, so a null ret stays null and does not become DEFAULT_RET.
    this.ret = ret;
    this._molten_ctx = ctx;
  }

  @Override
  public FuncReturnCountBuilder newBuilder() {
    FuncReturnCountBuilder builder = new FuncReturnCountBuilder();
    builder.ret = ret;
    // The builder field is named moltenCtx, not _molten_ctx.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return CountFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
