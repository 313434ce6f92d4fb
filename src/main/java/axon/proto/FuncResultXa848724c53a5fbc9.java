/*
 * Wire protobuf message pairing a FuncReturnX0bf8b5c665c57f35 result with a
 * FuncErrorXeced0ab617acf7e1 error and a context byte string. The static ResultWithErrorAltAdapter
 * passed to the Message base class encodes and decodes every instance. newBuilder copies the state
 * into a FuncResultBuilder5.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilder5;
import app.proto.codec.ResultWithErrorAltAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXa848724c53a5fbc9 extends Message<FuncResultXa848724c53a5fbc9, FuncResultBuilder5> {
  /**
   * Shared codec. LENGTH_DELIMITED means a nested copy is written as length-prefixed bytes.
   */
  public static final ProtoAdapter<FuncResultXa848724c53a5fbc9> ADAPTER = new ResultWithErrorAltAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultXa848724c53a5fbc9.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX0bf8b5c665c57f35 ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXa848724c53a5fbc9(FuncReturnX0bf8b5c665c57f35 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Supplies ByteString.EMPTY, so no unknown fields are attached.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXa848724c53a5fbc9(FuncReturnX0bf8b5c665c57f35 ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The adapter and the unknown field bytes go to the base class, and the bytes are re-emitted
    // on encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilder5 newBuilder() {
    FuncResultBuilder5 builder = new FuncResultBuilder5();
    builder.ret = ret;
    builder.err = err;
    // The context goes into the builder's moltenCtx field, while ret and err keep their names.
    builder.moltenCtx = _molten_ctx;
    // Carries the preserved bytes over so that a rebuilt message does not drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Returns the class name and hex hash code only, with no field data.
    return FuncResultXa848724c53a5fbc9.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
