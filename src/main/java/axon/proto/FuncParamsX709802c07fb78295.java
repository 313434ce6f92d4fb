/*
 * Immutable Wire message holding status and error strings with an opaque _molten_ctx payload. It
 * is encoded by the static ADAPTER and copied into a StatusErrorParamsBuilder through newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.StatusErrorParamsBuilder;
import app.proto.codec.FuncParamsStatusAdapter;

import okio.ByteString;

public final class FuncParamsX709802c07fb78295 extends Message<FuncParamsX709802c07fb78295, StatusErrorParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX709802c07fb78295> ADAPTER = new FuncParamsStatusAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX709802c07fb78295.class);

  /**
   * The constructors do not apply the empty-string defaults for status and error, so each field
   * holds exactly what was passed.
   */
  public static final String DEFAULT_STATUS = "";

  public static final String DEFAULT_ERROR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String status;

  public final String error;

  public final ByteString _molten_ctx;

  public FuncParamsX709802c07fb78295(String status, String error, ByteString _molten_ctx) {
    // Chains to the four-argument constructor with ByteString.EMPTY as the unknown fields.
    this(status, error, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX709802c07fb78295(String status, String error, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.error = error;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public StatusErrorParamsBuilder newBuilder() {
    StatusErrorParamsBuilder builder = new StatusErrorParamsBuilder();
    builder.status = status;
    builder.error = error;
    builder.moltenCtx = _molten_ctx;
    // Passing the unknown fields along lets a copy edited through the builder keep data this class
    // does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX709802c07fb78295.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
