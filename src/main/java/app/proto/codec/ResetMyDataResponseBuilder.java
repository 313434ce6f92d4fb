/*
 * Builds a ResetMyDataResponse from one required success flag. A null flag makes build throw,
 * while false is a valid value that builds normally.
 */
package app.proto.codec;

import axon.proto.ResetMyDataResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ResetMyDataResponseBuilder extends Message.Builder<ResetMyDataResponse, ResetMyDataResponseBuilder> {
  public Boolean success;

  @Override
  public final ResetMyDataResponse build() {
    if (success == null) {
      throw Internal.missingRequiredFields(success, "success");
    }
    return new ResetMyDataResponse(success, buildUnknownFields());
  }
}
