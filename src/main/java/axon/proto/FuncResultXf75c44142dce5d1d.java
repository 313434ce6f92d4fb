/*
 * Immutable Wire message bundling a call's return value, an error and the _molten_ctx bytes. The
 * constructors take the values as given, ADAPTER handles the length-delimited coding, and
 * newBuilder copies the fields and unknown fields into a new builder so an edited copy can be
 * built.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter13;
import app.proto.codec.FuncResultBuilder6;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXf75c44142dce5d1d extends Message<FuncResultXf75c44142dce5d1d, FuncResultBuilder6> {
  /**
   * Static final, created at class load and passed to Message by the four-argument constructor, so
   * all instances share it.
   */
  public static final ProtoAdapter<FuncResultXf75c44142dce5d1d> ADAPTER = new FuncResultAdapter13(FieldEncoding.LENGTH_DELIMITED, FuncResultXf75c44142dce5d1d.class);

  private static final long serialVersionUID = 0L;

  /**
   * A declared default the constructors never apply.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final AccessRulesFuncReturn ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultXf75c44142dce5d1d(AccessRulesFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    // Delegates with EMPTY unknown fields, for messages made in code.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXf75c44142dce5d1d(AccessRulesFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // Message keeps unknownFields and returns them from unknownFields(), which newBuilder reads.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilder6 newBuilder() {
    FuncResultBuilder6 builder = new FuncResultBuilder6();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Without this, a rebuilt copy would lose unrecognized decoded data.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values are never printed.
    return FuncResultXf75c44142dce5d1d.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
