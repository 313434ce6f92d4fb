/*
 * Immutable Wire protobuf message holding a ret result, an err value and an opaque _molten_ctx
 * byte string. The static ADAPTER is created once and passed to Message by every instance, so it
 * encodes and decodes them all. The three-argument constructor is the four-argument one with empty
 * unknown fields. newBuilder fills a ResultVariantBuilderA from the current state, with
 * _molten_ctx renamed context.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResultVariantBuilderA;
import app.proto.codec.FuncResultOneAdapter2;

import okio.ByteString;

public final class ResultVariantA extends Message<ResultVariantA, ResultVariantBuilderA> {
  public static final ProtoAdapter<ResultVariantA> ADAPTER = new FuncResultOneAdapter2(FieldEncoding.LENGTH_DELIMITED, ResultVariantA.class);

  private static final long serialVersionUID = 0L;

  /**
   * Empty default for _molten_ctx; the constructors do not use it, so a null argument is stored as
   * null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX13fb942d6105a637 ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public ResultVariantA(FuncReturnX13fb942d6105a637 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return ResultVariantA.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public ResultVariantA(FuncReturnX13fb942d6105a637 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    // The superclass keeps both the adapter and the unknown-field bytes for this instance.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultVariantBuilderA newBuilder() {
    ResultVariantBuilderA builder = new ResultVariantBuilderA();
    builder.ret = ret;
    builder.err = err;
    // The builder calls this slot context; the unknown fields follow on the next line so they
    // travel with the copy.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
