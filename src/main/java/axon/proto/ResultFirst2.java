/*
 * Immutable Wire message pairing a GetAnyClawProfileFuncReturn result with an err value and a
 * _molten_ctx byte string. Every instance passes the static ADAPTER to Message, which makes it the
 * codec for the class. The short constructor delegates with empty unknown fields. newBuilder
 * copies all three fields and the unknown fields into a ResultBuilderFirst2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResultBuilderFirst2;
import app.proto.codec.FuncResultOneAdapter;

import okio.ByteString;

public final class ResultFirst2 extends Message<ResultFirst2, ResultBuilderFirst2> {
  public static final ProtoAdapter<ResultFirst2> ADAPTER = new FuncResultOneAdapter(FieldEncoding.LENGTH_DELIMITED, ResultFirst2.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAnyClawProfileFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  /**
   * Supplies ByteString.EMPTY for unknown fields; ret, err and _molten_ctx are stored as given,
   * nulls included.
   */
  public ResultFirst2(GetAnyClawProfileFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Only identity shows: class name and hex hash, with no field values.
    return ResultFirst2.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public ResultFirst2(GetAnyClawProfileFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderFirst2 newBuilder() {
    ResultBuilderFirst2 builder = new ResultBuilderFirst2();
    builder.ret = ret;
    builder.err = err;
    // This builder keeps the name _molten_ctx, unlike most of the sibling builders.
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
