package app.proto.codec;

import axon.proto.FuncReturnXcc201d4b32cce1f6;
import axon.proto.GetPlanOrderStatusResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class PlanOrderStatusReturnBuilder extends Message.Builder<FuncReturnXcc201d4b32cce1f6, PlanOrderStatusReturnBuilder> {
  public GetPlanOrderStatusResponse ret;

  public ByteString ctx;

  public PlanOrderStatusReturnBuilder() {
  }

  @Override
  public FuncReturnXcc201d4b32cce1f6 build() {
    // ret is required and build throws while it is null. ctx is optional and is passed through
    // unchanged.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnXcc201d4b32cce1f6(ret, ctx, buildUnknownFields());
  }
}
