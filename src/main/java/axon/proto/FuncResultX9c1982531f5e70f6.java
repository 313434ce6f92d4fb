/*
 * Wire protobuf message holding a DeleteScheduleFuncReturn, a FuncErrorXeced0ab617acf7e1 and a
 * context byte string in final fields. The static FuncResultAdapterD passed to Message handles its
 * encoding and decoding. newBuilder fills a ResultBuilderFourth, whose field names differ from
 * this class.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterD;
import app.proto.codec.ResultBuilderFourth;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX9c1982531f5e70f6 extends Message<FuncResultX9c1982531f5e70f6, ResultBuilderFourth> {
  /**
   * Shared codec. LENGTH_DELIMITED means the message is length-prefixed when nested.
   */
  public static final ProtoAdapter<FuncResultX9c1982531f5e70f6> ADAPTER = new FuncResultAdapterD(FieldEncoding.LENGTH_DELIMITED, FuncResultX9c1982531f5e70f6.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final DeleteScheduleFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX9c1982531f5e70f6(DeleteScheduleFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Uses ByteString.EMPTY, so no unknown fields come along.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX9c1982531f5e70f6(DeleteScheduleFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown field bytes are held by the base class and re-emitted on encode, so unrecognised
    // data is not dropped.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderFourth newBuilder() {
    ResultBuilderFourth builder = new ResultBuilderFourth();
    // Name mapping: ret goes to returnValue, err to error and _molten_ctx to moltenCtx.
    builder.returnValue = ret;
    builder.error = err;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Returns the class name and hex hash code only, not the field values.
    return FuncResultX9c1982531f5e70f6.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
