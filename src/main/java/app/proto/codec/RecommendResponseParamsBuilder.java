/*
 * Holds a required recommendation response and optional context bytes, and build() wraps them,
 * together with any unknown fields, into the parameter message.
 */
package app.proto.codec;

import axon.proto.RecommendResponseParams;
import axon.proto.GetRecommendResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class RecommendResponseParamsBuilder extends Message.Builder<RecommendResponseParams, RecommendResponseParamsBuilder> {
  public GetRecommendResponse response;

  public ByteString moltenCtx;

  @Override
  public RecommendResponseParams build() {
    GetRecommendResponse response = this.response;
    // A null response throws and names the field; the context may stay null.
    if (response == null) throw Internal.missingRequiredFields(response, "response");
    return new RecommendResponseParams(this.response, moltenCtx, buildUnknownFields());
  }
}
