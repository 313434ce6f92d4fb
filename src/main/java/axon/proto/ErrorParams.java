/*
 * Holds an immutable message with an error string and raw _molten_ctx bytes, which the static
 * ADAPTER reads and writes. newBuilder moves both values and any unknown fields into a
 * FuncParamsErrorBuilder, so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsErrorBuilder;
import app.proto.codec.ErrorParamsAdapter;

import okio.ByteString;

public final class ErrorParams extends Message<ErrorParams, FuncParamsErrorBuilder> {
  /**
   * Passed to super by every instance so that the Wire runtime can encode it.
   */
  public static final ProtoAdapter<ErrorParams> ADAPTER = new ErrorParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ErrorParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ERROR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String error;

  public final ByteString _molten_ctx;

  /**
   * Sets no unknown fields. A null error is kept as null rather than replaced with DEFAULT_ERROR.
   */
  public ErrorParams(String error, ByteString _molten_ctx) {
    this(error, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints the class name and the hex hash code instead of the error text.
   */
  @Override
  public String toString() { return ErrorParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public ErrorParams(String error, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.error = error;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsErrorBuilder newBuilder() {
    FuncParamsErrorBuilder builder = new FuncParamsErrorBuilder();
    builder.error = error;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are carried over so a round trip loses no data.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
