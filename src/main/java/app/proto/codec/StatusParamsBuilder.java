package app.proto.codec;

import axon.proto.StatusResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for StatusResponse. status is required, and payload may stay null.
 */
public final class StatusParamsBuilder extends Message.Builder<StatusResponse, StatusParamsBuilder> {
  public String status;
  public ByteString payload;

  @Override
  public StatusResponse build() {
    // Fails the build when status is unset instead of producing StatusResponse without it.
    if (status == null) {
      throw Internal.missingRequiredFields(status, "status");
    }
    return new StatusResponse(status, payload, buildUnknownFields());
  }
}
