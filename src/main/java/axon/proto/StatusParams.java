/*
 * Immutable Wire message carrying a boxed Integer status and opaque _molten_ctx bytes. ADAPTER
 * handles encoding. newBuilder copies both values and any unknown fields into a
 * FuncReturnStatusBuilder for a changed copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnStatusBuilder;
import app.proto.codec.StatusParamsAdapter;

import okio.ByteString;

public final class StatusParams extends Message<StatusParams, FuncReturnStatusBuilder> {
  /**
   * Codec for the type, shared by every instance through super.
   */
  public static final ProtoAdapter<StatusParams> ADAPTER = new StatusParamsAdapter(FieldEncoding.LENGTH_DELIMITED, StatusParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * The declared default status is 0.
   */
  public static final Integer DEFAULT_STATUS = 0;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Boxed, so a null status can be stored as well as a number.
   */
  public final Integer status;

  public final ByteString _molten_ctx;

  public StatusParams(Integer status, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set.
    this(status, _molten_ctx, ByteString.EMPTY);
  }

  public StatusParams(Integer status, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnStatusBuilder newBuilder() {
    FuncReturnStatusBuilder builder = new FuncReturnStatusBuilder();
    builder.status = status;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields carried over survive the next encode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Gives class name and hex hash, not the status.
    return StatusParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
