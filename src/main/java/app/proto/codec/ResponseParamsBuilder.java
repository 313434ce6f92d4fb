/*
 * Holds a required rewards history response and optional context bytes, and build() creates the
 * parameter message from them and any unknown fields.
 */
package app.proto.codec;

import axon.proto.ResponseParams;
import axon.proto.GetRewardsHistoryResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ResponseParamsBuilder extends Message.Builder<ResponseParams, ResponseParamsBuilder> {
  public GetRewardsHistoryResponse response;

  public ByteString moltenCtx;

  @Override
  public ResponseParams build() {
    GetRewardsHistoryResponse response = this.response;
    // A null response throws and names the missing field; a null moltenCtx is allowed.
    if (response == null) throw Internal.missingRequiredFields(response, "response");
    return new ResponseParams(this.response, moltenCtx, buildUnknownFields());
  }
}
