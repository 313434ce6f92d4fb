/*
 * Immutable Wire message wrapping a single OnboardingTaskResult plus an opaque _molten_ctx byte
 * string; unlike the result messages beside it, it has no err field. The static ADAPTER, given to
 * Message by every instance, is the class codec. The two-argument constructor delegates with empty
 * unknown fields, and newBuilder copies result, _molten_ctx as moltenCtx, and the unknown fields
 * into an OnboardingResultParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.OnboardingResultParamsBuilder;
import app.proto.codec.OnboardingResultParamsAdapter;

import okio.ByteString;

public final class OnboardingResultParams extends Message<OnboardingResultParams, OnboardingResultParamsBuilder> {
  public static final ProtoAdapter<OnboardingResultParams> ADAPTER = new OnboardingResultParamsAdapter(FieldEncoding.LENGTH_DELIMITED, OnboardingResultParams.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Stored as given, with no null check.
   */
  public final OnboardingTaskResult result;

  public final ByteString _molten_ctx;

  public OnboardingResultParams(OnboardingTaskResult result, ByteString _molten_ctx) {
    // ByteString.EMPTY stands for no unknown fields.
    this(result, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return OnboardingResultParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public OnboardingResultParams(OnboardingTaskResult result, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public OnboardingResultParamsBuilder newBuilder() {
    OnboardingResultParamsBuilder builder = new OnboardingResultParamsBuilder();
    builder.result = result;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are carried into the builder so unmapped data stays with it.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
