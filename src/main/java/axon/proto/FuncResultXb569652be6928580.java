/*
 * Immutable Wire message pairing one call's return value with an error and the _molten_ctx bytes.
 * Instances are built directly or through the builder that newBuilder fills, and ADAPTER turns
 * them into length-delimited bytes and back.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapterThree;
import app.proto.codec.FuncResultBuilderThird2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXb569652be6928580 extends Message<FuncResultXb569652be6928580, FuncResultBuilderThird2> {
  /**
   * Static and final, so it exists before the first constructor hands it to Message.
   */
  public static final ProtoAdapter<FuncResultXb569652be6928580> ADAPTER = new FuncResultAdapterThree(FieldEncoding.LENGTH_DELIMITED, FuncResultXb569652be6928580.class);

  private static final long serialVersionUID = 0L;

  /**
   * Never substituted by the constructors; a null passed in is kept as null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX43c04a6aff5aaf3a ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultXb569652be6928580(FuncReturnX43c04a6aff5aaf3a ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Delegates with EMPTY unknown fields, so a message built here re-encodes no unrecognized
    // data.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXb569652be6928580(FuncReturnX43c04a6aff5aaf3a ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Message keeps unknownFields and returns them from unknownFields(), which newBuilder relies
    // on.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderThird2 newBuilder() {
    FuncResultBuilderThird2 builder = new FuncResultBuilderThird2();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Added last so a message built from this builder keeps whatever it decoded but did not
    // recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hex hash appear, never ret, err or the context.
    return FuncResultXb569652be6928580.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
