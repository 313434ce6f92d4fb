/*
 * Builds ObserverIdParams from a required observer id and optional context bytes, and throws if
 * the id was never set.
 */
package app.proto.codec;

import axon.proto.ObserverIdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObserverIdParamsBuilder extends Message.Builder<ObserverIdParams, ObserverIdParamsBuilder> {
  /**
   * Boxed Long, so an unset id is null rather than 0. An id of 0 is accepted; only null fails.
   */
  public Long observerId;
  public ByteString moltenCtx = null;

  @Override
  public final ObserverIdParams build() {
    Long observerId = this.observerId;
    if (observerId == null) {
      throw Internal.missingRequiredFields(observerId, "observer_id");
    }
    return new ObserverIdParams(this.observerId, this.moltenCtx, buildUnknownFields());
  }
}
