/*
 * Holds a from-state and a to-state plus an optional context, and builds a
 * FuncParamsX6b7062c34d0e033a once both states are set.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6b7062c34d0e033a;
import axon.proto.HybridChannelState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class HybridChannelTransitionParamsBuilder extends Message.Builder<FuncParamsX6b7062c34d0e033a, HybridChannelTransitionParamsBuilder> {
  public HybridChannelState fromState;

  public HybridChannelState toState;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX6b7062c34d0e033a build() {
    HybridChannelState fromState = this.fromState;
    HybridChannelState toState = this.toState;
    // Both ends of the transition are required; the code does not compare them, so fromState equal
    // to toState still builds.
    if (fromState == null || toState == null) {
      throw Internal.missingRequiredFields(fromState, "from_state", toState, "to_state");
    }
    return new FuncParamsX6b7062c34d0e033a(fromState, toState, moltenCtx, buildUnknownFields());
  }
}
