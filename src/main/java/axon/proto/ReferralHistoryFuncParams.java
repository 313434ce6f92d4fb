/*
 * Wraps a referral history response message and an opaque context byte string in an immutable
 * protobuf message that its static adapter serializes. Construction assigns both fields, and
 * newBuilder passes them and any unknown fields to a mutable builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ReferralHistoryParamsAdapter;
import app.proto.codec.ReferralHistoryParamsBuilder;

import okio.ByteString;

public final class ReferralHistoryFuncParams extends Message<ReferralHistoryFuncParams, ReferralHistoryParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ReferralHistoryFuncParams> ADAPTER = new ReferralHistoryParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ReferralHistoryFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetReferralHistoryResponse response;

  public final ByteString _molten_ctx;

  public ReferralHistoryFuncParams(GetReferralHistoryResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * The superclass receives the adapter and the unknown fields first; the response and the context
   * are then stored without checks.
   */
  public ReferralHistoryFuncParams(GetReferralHistoryResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ReferralHistoryParamsBuilder newBuilder() {
    // The response is assigned by reference, so the builder and this message point to the same
    // response object, while the unknown fields are added separately.
    ReferralHistoryParamsBuilder builder = new ReferralHistoryParamsBuilder();
    builder.response = response;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ReferralHistoryFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
