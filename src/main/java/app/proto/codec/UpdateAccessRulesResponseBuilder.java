/*
 * Builds UpdateAccessRulesResponse from one required success flag plus any unknown fields held by
 * the base builder.
 */
package app.proto.codec;

import axon.proto.UpdateAccessRulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class UpdateAccessRulesResponseBuilder extends Message.Builder<UpdateAccessRulesResponse, UpdateAccessRulesResponseBuilder> {
  public Boolean success;

  @Override
  public UpdateAccessRulesResponse build() {
    Boolean success = this.success;
    // success is boxed, so false is a real answer and only null throws.
    if (success == null) {
      throw Internal.missingRequiredFields(success, "success");
    }
    return new UpdateAccessRulesResponse(success, super.buildUnknownFields());
  }
}
