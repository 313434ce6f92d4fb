/*
 * Wire protobuf message carrying a FuncReturnList, a FuncErrorX0bf8b5c665c57f35 and a context byte
 * string in final fields. The static ReturnResultThirdAdapter passed to the Message base class
 * encodes and decodes it. newBuilder copies everything, unknown fields included, into a
 * FuncResultBuilderFour.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderFour;
import app.proto.codec.ReturnResultThirdAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXa312aaf868ae9f3a extends Message<FuncResultXa312aaf868ae9f3a, FuncResultBuilderFour> {
  /**
   * One shared codec. LENGTH_DELIMITED writes this message as length-prefixed bytes inside another
   * message.
   */
  public static final ProtoAdapter<FuncResultXa312aaf868ae9f3a> ADAPTER = new ReturnResultThirdAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultXa312aaf868ae9f3a.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero-length default for the context. The constructors store their argument directly and do not
   * substitute this value.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnList ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultXa312aaf868ae9f3a(FuncReturnList ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXa312aaf868ae9f3a(FuncReturnList ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Unknown field bytes kept here are written back on encode, so round trips keep data the
    // adapter could not map.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderFour newBuilder() {
    FuncResultBuilderFour builder = new FuncResultBuilderFour();
    builder.ret = ret;
    builder.err = err;
    // The context lands in the builder's moltenCtx field.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code, not the field contents.
    return FuncResultXa312aaf868ae9f3a.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
