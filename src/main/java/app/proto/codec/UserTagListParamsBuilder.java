/*
 * Builder for FuncParamsUserTagList. build creates the message only when response is set and
 * otherwise throws Wire's missing-required-fields error naming that field. moltenCtx may stay
 * null.
 */
package app.proto.codec;

import axon.proto.FuncParamsUserTagList;
import axon.proto.GetUserTagListResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UserTagListParamsBuilder extends Message.Builder<FuncParamsUserTagList, UserTagListParamsBuilder> {
  public GetUserTagListResponse response;
  public ByteString moltenCtx;

  @Override
  public final FuncParamsUserTagList build() {
    GetUserTagListResponse getUserTagListResponse = this.response;
    // response is the only required field. Both moltenCtx and the collected unknown fields are
    // optional.
    if (getUserTagListResponse != null) {
      return new FuncParamsUserTagList(this.response, moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(getUserTagListResponse, "response");
  }
}
