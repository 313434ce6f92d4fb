/*
 * Wraps an activities response as a function return with an optional byte context; build refuses
 * to proceed until ret is set.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileActivitiesFuncReturn;
import axon.proto.GetAnyClawProfileActivitiesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetAnyClawProfileActivitiesFuncReturnBuilder extends Message.Builder<GetAnyClawProfileActivitiesFuncReturn, GetAnyClawProfileActivitiesFuncReturnBuilder> {
  public GetAnyClawProfileActivitiesResponse ret;

  public ByteString moltenCtx;

  public GetAnyClawProfileActivitiesFuncReturnBuilder() {
  }

  @Override
  public GetAnyClawProfileActivitiesFuncReturn build() {
    // Only ret is checked; a null moltenCtx is passed through unchanged.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new GetAnyClawProfileActivitiesFuncReturn(ret, moltenCtx, super.buildUnknownFields());
  }
}
