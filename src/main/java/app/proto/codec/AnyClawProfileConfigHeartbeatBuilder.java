/*
 * Builds an immutable AnyClawProfileConfigHeartbeat from a mutable Wire builder: set intervalMin,
 * then call build().
 */
package app.proto.codec;

import axon.proto.AnyClawProfileConfigHeartbeat;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AnyClawProfileConfigHeartbeatBuilder
    extends Message.Builder<AnyClawProfileConfigHeartbeat, AnyClawProfileConfigHeartbeatBuilder> {
  public Integer intervalMin;

  @Override
  public AnyClawProfileConfigHeartbeat build() {
    // intervalMin is the only required field, and a null value throws with the name interval_min.
    if (intervalMin == null) {
      throw Internal.missingRequiredFields(intervalMin, "interval_min");
    }
    return new AnyClawProfileConfigHeartbeat(intervalMin, buildUnknownFields());
  }
}
