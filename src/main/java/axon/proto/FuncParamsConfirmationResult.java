/*
 * Immutable result message made of a success flag, an error string, a will_recover flag and an
 * opaque _molten_ctx byte string. Values are stored exactly as passed, nulls included. The shared
 * ADAPTER, which is given to the Wire Message base class, handles the wire form. newBuilder copies
 * the values into a ConfirmationResultBuilder, whose field names differ in places from the ones
 * here.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ConfirmationResultBuilder;
import app.proto.codec.ResultParamsAdapter;

import okio.ByteString;

public final class FuncParamsConfirmationResult extends Message<FuncParamsConfirmationResult, ConfirmationResultBuilder> {
  public static final ProtoAdapter<FuncParamsConfirmationResult> ADAPTER = new ResultParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsConfirmationResult.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors; a null success stays null instead of becoming false, and the
   * same holds for the other defaults.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  public static final String DEFAULT_ERROR = "";

  public static final Boolean DEFAULT_WILL_RECOVER = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean success;

  public final String error;

  public final Boolean will_recover;

  public final ByteString _molten_ctx;

  public FuncParamsConfirmationResult(Boolean success, String error, Boolean will_recover,
      ByteString _molten_ctx) {
    this(success, error, will_recover, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsConfirmationResult(Boolean success, String error, Boolean will_recover,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
    this.error = error;
    this.will_recover = will_recover;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ConfirmationResultBuilder newBuilder() {
    ConfirmationResultBuilder builder = new ConfirmationResultBuilder();
    builder.success = success;
    // The builder calls this text message rather than error, so code reading the builder must use
    // that name.
    builder.message = error;
    // will_recover maps to willRecover, and _molten_ctx to moltenCtx on the next line.
    builder.willRecover = will_recover;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output omits success and error, so logging this object tells nothing about the outcome.
    return FuncParamsConfirmationResult.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
