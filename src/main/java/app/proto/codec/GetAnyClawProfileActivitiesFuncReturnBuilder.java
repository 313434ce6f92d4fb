package app.proto.codec;

import axon.proto.FuncReturnXd2236930bd84d4f6;
import axon.proto.GetAnyClawProfileActivitiesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetAnyClawProfileActivitiesFuncReturnBuilder extends Message.Builder<FuncReturnXd2236930bd84d4f6, GetAnyClawProfileActivitiesFuncReturnBuilder> {
  public GetAnyClawProfileActivitiesResponse ret;

  public ByteString moltenCtx;

  public GetAnyClawProfileActivitiesFuncReturnBuilder() {
  }

  @Override
  public FuncReturnXd2236930bd84d4f6 build() {
    // ret is required, so a result without it cannot be built. moltenCtx may be null and is not
    // checked.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnXd2236930bd84d4f6(ret, moltenCtx, super.buildUnknownFields());
  }
}
