/*
 * Gathers the fields of a FuncParamsXdb4c0e127da77451 and builds it only when observer_id is
 * non-null. Otherwise it throws an exception naming observer_id. moltenCtx and any unknown fields
 * are passed through unchecked.
 */
package app.proto.codec;

import axon.proto.FuncParamsXdb4c0e127da77451;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXdb4c0e127da77451. observer_id is required; moltenCtx may stay null.
 */
public final class ObserverBuilder extends Message.Builder<FuncParamsXdb4c0e127da77451, ObserverBuilder> {
  public ByteString moltenCtx;

  public String observer_id;

  @Override
  public FuncParamsXdb4c0e127da77451 build() {
    // The check is for null only, so an empty observer_id is accepted.
    if (this.observer_id != null) {
      return new FuncParamsXdb4c0e127da77451(this.observer_id, this.moltenCtx, super.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(this.observer_id, "observer_id");
  }
}
