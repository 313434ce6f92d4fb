/*
 * Gathers the kind, numeric code and text of an AxonCommonError and builds the message, refusing
 * to build while any of the three is unset.
 */
package app.proto.codec;

import axon.proto.AxonCommonError;
import axon.proto.AxonErrorKind;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AxonCommonErrorBuilder extends Message.Builder<AxonCommonError, AxonCommonErrorBuilder> {
  public AxonErrorKind errorKind;

  public Long errorCode;

  public String errorMessage;

  /**
   * All three fields are required; for example, with only errorKind set, the exception lists
   * error_code and error_message.
   */
  @Override
  public final AxonCommonError build() {    if (errorKind == null
        || errorCode == null
        || errorMessage == null) {
      throw Internal.missingRequiredFields(errorKind, "error_kind",
          errorCode, "error_code", errorMessage, "error_message");
    }
    return new AxonCommonError(errorKind, errorCode, errorMessage, buildUnknownFields());
  }
}
