/*
 * Wraps a GetPlanOrderStatusResponse as the ret of a PlanOrderStatusFuncReturn, with optional
 * context bytes. build throws, naming "ret", when no response was set, and passes a null ctx
 * through unchanged.
 */
package app.proto.codec;

import axon.proto.PlanOrderStatusFuncReturn;
import axon.proto.GetPlanOrderStatusResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class PlanOrderStatusReturnBuilder extends Message.Builder<PlanOrderStatusFuncReturn, PlanOrderStatusReturnBuilder> {
  public GetPlanOrderStatusResponse ret;

  public ByteString ctx;

  public PlanOrderStatusReturnBuilder() {
  }

  @Override
  public PlanOrderStatusFuncReturn build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new PlanOrderStatusFuncReturn(ret, ctx, buildUnknownFields());
  }
}
