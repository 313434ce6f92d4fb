package app.proto.codec;

import axon.proto.StatusParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for StatusParams. status is required, and payload may stay null.
 */
public final class StatusParamsBuilder extends Message.Builder<StatusParams, StatusParamsBuilder> {
  public String status;
  public ByteString payload;

  @Override
  public StatusParams build() {
    // Fails the build when status is unset instead of producing StatusParams without it.
    if (status == null) {
      throw Internal.missingRequiredFields(status, "status");
    }
    return new StatusParams(status, payload, buildUnknownFields());
  }
}
