/*
 * Wire protobuf message pairing a FuncReturnFileShareInfo with a FuncErrorXeced0ab617acf7e1 and
 * raw context bytes. The static FuncResultAdapterV4 passed to the Message base class encodes and
 * decodes it. newBuilder moves the same values, with unknown fields, into a
 * FuncResultBuilderFourth.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterV4;
import app.proto.codec.FuncResultBuilderFourth;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX95b00b77e2c04018 extends Message<FuncResultX95b00b77e2c04018, FuncResultBuilderFourth> {
  /**
   * One codec shared by all instances. LENGTH_DELIMITED writes nested copies as length-prefixed
   * bytes.
   */
  public static final ProtoAdapter<FuncResultX95b00b77e2c04018> ADAPTER = new FuncResultAdapterV4(FieldEncoding.LENGTH_DELIMITED, FuncResultX95b00b77e2c04018.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnFileShareInfo ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX95b00b77e2c04018(FuncReturnFileShareInfo ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Unknown fields start as ByteString.EMPTY for messages built in code.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX95b00b77e2c04018(FuncReturnFileShareInfo ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class keeps the unknown field bytes, so fields the adapter could not map are
    // written back on re-encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderFourth newBuilder() {
    FuncResultBuilderFourth builder = new FuncResultBuilderFourth();
    builder.ret = ret;
    builder.err = err;
    // The context is stored in the builder's moltenCtx field.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code in hex, so field data stays out of the string.
    return FuncResultX95b00b77e2c04018.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
