/*
 * Immutable Wire protobuf message holding a ret result, an err value and a _molten_ctx byte
 * string. Each instance hands the class-wide ADAPTER to Message, making it the codec for the type.
 * The three-argument constructor forwards to the full one with no unknown fields. newBuilder
 * copies state into a ResultBuilderFirst under the names returnValue, error and moltenCtx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResultBuilderFirst;
import app.proto.codec.FuncResultAdapterA;

import okio.ByteString;

public final class ResultFirst extends Message<ResultFirst, ResultBuilderFirst> {
  /**
   * Built once at class initialisation; LENGTH_DELIMITED is the protobuf wire type for embedded
   * messages.
   */
  public static final ProtoAdapter<ResultFirst> ADAPTER = new FuncResultAdapterA(FieldEncoding.LENGTH_DELIMITED, ResultFirst.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX1b3e33dc33e30bb2 ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public ResultFirst(FuncReturnX1b3e33dc33e30bb2 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return ResultFirst.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public ResultFirst(FuncReturnX1b3e33dc33e30bb2 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderFirst newBuilder() {
    ResultBuilderFirst builder = new ResultBuilderFirst();
    // The builder names these returnValue and error, not ret and err.
    builder.returnValue = ret;
    builder.error = err;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are copied as well, so nothing the adapter kept outside the declared fields
    // is dropped.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
