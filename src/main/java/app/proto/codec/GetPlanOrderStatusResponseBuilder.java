/*
 * Builds GetPlanOrderStatusResponse from a status code, a plan type, an expiry value and an
 * optional credit pack.
 */
package app.proto.codec;

import axon.proto.CreditPack;
import axon.proto.GetPlanOrderStatusResponse;
import axon.proto.PlanType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class GetPlanOrderStatusResponseBuilder
    extends Message.Builder<GetPlanOrderStatusResponse, GetPlanOrderStatusResponseBuilder> {
  public Integer status;

  public PlanType planType;

  public Long expireTime;

  public CreditPack creditPack;

  @Override
  public GetPlanOrderStatusResponse build() {
    // status, planType and expireTime are required, while creditPack may be null and is passed on
    // as is. A missing planType is reported as plan_type.
    if (status == null
        || planType == null
        || expireTime == null) {
      throw Internal.missingRequiredFields(status, "status",
          planType, "plan_type",
          expireTime, "expire_time");
    }
    return new GetPlanOrderStatusResponse(status, planType, expireTime, creditPack, buildUnknownFields());
  }
}
