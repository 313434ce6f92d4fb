/*
 * Wire protobuf message bundling a ProfileFilesFuncReturn, a FuncErrorXeced0ab617acf7e1 and raw
 * context bytes as final fields. Every instance uses the static FuncResultAdapter7, handed to
 * Message, for encoding and decoding. newBuilder copies the state into a ResultBuilderFourth2,
 * which keeps this class's field names.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter7;
import app.proto.codec.ResultBuilderFourth2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXa2b4201dde245150 extends Message<FuncResultXa2b4201dde245150, ResultBuilderFourth2> {
  /**
   * Built once per class. LENGTH_DELIMITED gives a nested copy a length prefix.
   */
  public static final ProtoAdapter<FuncResultXa2b4201dde245150> ADAPTER = new FuncResultAdapter7(FieldEncoding.LENGTH_DELIMITED, FuncResultXa2b4201dde245150.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ProfileFilesFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXa2b4201dde245150(ProfileFilesFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Passes ByteString.EMPTY, so a message built here carries no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXa2b4201dde245150(ProfileFilesFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class stores the adapter and the unknown field bytes, and writes those bytes back
    // out when re-encoding.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResultBuilderFourth2 newBuilder() {
    ResultBuilderFourth2 builder = new ResultBuilderFourth2();
    builder.ret = ret;
    builder.err = err;
    builder._molten_ctx = _molten_ctx;
    // Without this, a message rebuilt from a decoded one would lose fields the adapter did not
    // recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and the hash code in hex only, never ret, err or context.
    return FuncResultXa2b4201dde245150.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
