/*
 * Builds a GatewayError from an integer code and a message string.
 */
package app.proto.codec;

import axon.proto.GatewayError;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class GatewayErrorBuilder extends Message.Builder<GatewayError, GatewayErrorBuilder> {
  public Integer errorCode;

  public String errorMessage;

  @Override
  public GatewayError build() {
    // Both fields are required. An errorCode of 0 is accepted, because only a null boxed Integer
    // fails.
    if (errorCode == null
        || errorMessage == null) {
      throw Internal.missingRequiredFields(errorCode, "error_code",
          errorMessage, "error_message");
    }
    return new GatewayError(errorCode, errorMessage, buildUnknownFields());
  }
}
