package app.proto.codec;

import axon.proto.ObserverParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ObserverParams. observer_id is required; moltenCtx may stay null.
 */
public final class ObserverBuilder extends Message.Builder<ObserverParams, ObserverBuilder> {
  public ByteString moltenCtx;

  public String observer_id;

  @Override
  public ObserverParams build() {
    if (this.observer_id != null) {
      return new ObserverParams(this.observer_id, this.moltenCtx, super.buildUnknownFields());
    }
    // This throws, naming observer_id, when it was never set.
    throw Internal.missingRequiredFields(this.observer_id, "observer_id");
  }
}
