/*
 * Wraps a GetPlansResponse and optional bytes into GetPlansFuncReturn.
 */
package app.proto.codec;

import axon.proto.GetPlansFuncReturn;
import axon.proto.GetPlansResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class GetPlansReturnBuilder
    extends Message.Builder<GetPlansFuncReturn, GetPlansReturnBuilder> {
  public GetPlansResponse plans;

  public ByteString extraBytes;

  @Override
  public GetPlansFuncReturn build() {
    return new GetPlansFuncReturn(plans, extraBytes, buildUnknownFields());
  }
}
