package app.proto.codec;

import axon.proto.FuncReturnX2f289e6ebe346bf4;
import axon.proto.GetAnyClawProfilePlansResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * profilePlans is required and ctx is optional.
 */
public final class FuncReturnProfilePlansBuilder extends Message.Builder {
  public GetAnyClawProfilePlansResponse profilePlans;

  public ByteString ctx;

  @Override
  public Message build() {
    if (profilePlans == null) {
      // The missing field is reported under its message name "ret".
      throw Internal.missingRequiredFields(profilePlans, "ret");
    }
    return new FuncReturnX2f289e6ebe346bf4(profilePlans,
        ctx,
        super.buildUnknownFields());
  }
}
