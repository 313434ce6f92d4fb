/*
 * Wraps a required GetAnyClawProfilePlansResponse and an optional ctx into a
 * FuncReturnProfilePlans.
 */
package app.proto.codec;

import axon.proto.FuncReturnProfilePlans;
import axon.proto.GetAnyClawProfilePlansResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnProfilePlansBuilder extends Message.Builder<FuncReturnProfilePlans, FuncReturnProfilePlansBuilder> {
  public GetAnyClawProfilePlansResponse profilePlans;

  public ByteString ctx;

  @Override
  public FuncReturnProfilePlans build() {
    if (profilePlans == null) {
      // A missing profilePlans is reported under the name "ret"; ctx is never checked.
      throw Internal.missingRequiredFields(profilePlans, "ret");
    }
    return new FuncReturnProfilePlans(profilePlans,
        ctx,
        super.buildUnknownFields());
  }
}
