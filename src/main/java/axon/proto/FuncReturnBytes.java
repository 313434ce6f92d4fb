/*
 * Wraps a raw byte-string result and a context byte string in an immutable message that ADAPTER
 * serializes. newBuilder undoes construction by copying both fields and the unknown fields into a
 * FuncReturnBytesPairBuilder.
 */
package axon.proto;

import app.proto.codec.FuncReturnBytesAdapter2;
import app.proto.codec.FuncReturnBytesPairBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnBytes extends Message<FuncReturnBytes, FuncReturnBytesPairBuilder> {
  public static final ProtoAdapter<FuncReturnBytes> ADAPTER = new FuncReturnBytesAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncReturnBytes.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_RET = ByteString.EMPTY;

  /**
   * Aliases DEFAULT_RET, so both defaults are ByteString.EMPTY and are the same object.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = DEFAULT_RET;

  public final ByteString ret;

  public final ByteString _molten_ctx;

  public FuncReturnBytes(ByteString ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Stores both values exactly as passed, with no null check and no default. unknownFields goes to
   * the base Message, which hands it back from unknownFields().
   */
  public FuncReturnBytes(ByteString ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnBytesPairBuilder newBuilder() {
    FuncReturnBytesPairBuilder builder = new FuncReturnBytesPairBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnBytes.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
