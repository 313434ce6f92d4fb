/*
 * Collects follow-up entries and unknown fields into an AxonFollowUp; no field is checked as
 * required.
 */
package app.proto.codec;

import axon.proto.AxonFollowUp;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class AxonFollowUpBuilder extends Message.Builder<AxonFollowUp, AxonFollowUpBuilder> {
  /**
   * Starts as an empty mutable list, so callers can add entries directly; build hands over this
   * same list reference.
   */
  public List followUps = Internal.newMutableList();

  @Override
  public final AxonFollowUp build() {
    return new AxonFollowUp(this.followUps, buildUnknownFields());
  }
}
