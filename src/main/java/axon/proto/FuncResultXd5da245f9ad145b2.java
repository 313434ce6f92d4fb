/*
 * Immutable Wire message carrying a call's return value, an error and the _molten_ctx bytes. The
 * constructors store them with no checks, ADAPTER does the length-delimited encoding and decoding,
 * and newBuilder copies the fields and unknown fields into a fresh builder for edits.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter8;
import app.proto.codec.FuncResultBuilder3;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXd5da245f9ad145b2 extends Message<FuncResultXd5da245f9ad145b2, FuncResultBuilder3> {
  /**
   * Created when the class loads, so it exists before any constructor passes it to Message; all
   * instances share it.
   */
  public static final ProtoAdapter<FuncResultXd5da245f9ad145b2> ADAPTER = new FuncResultAdapter8(FieldEncoding.LENGTH_DELIMITED, FuncResultXd5da245f9ad145b2.class);

  private static final long serialVersionUID = 0L;

  /**
   * Only declared: the constructors never substitute it for a null context.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnBytes ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultXd5da245f9ad145b2(FuncReturnBytes ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // EMPTY unknown fields, since a message built in code has decoded nothing.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXd5da245f9ad145b2(FuncReturnBytes ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilder3 newBuilder() {
    FuncResultBuilder3 builder = new FuncResultBuilder3();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Copying these keeps decoded but unrecognized data in the rebuilt message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Never prints ret, err or the context.
    return FuncResultXd5da245f9ad145b2.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
