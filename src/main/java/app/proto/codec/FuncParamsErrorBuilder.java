/*
 * Builds an ErrorParams from a required error string plus optional moltenCtx bytes. An unset error
 * makes build throw, while an empty string is accepted because only null is checked.
 */
package app.proto.codec;

import axon.proto.ErrorParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsErrorBuilder extends Message.Builder<ErrorParams, FuncParamsErrorBuilder> {
  public String error;

  public ByteString moltenCtx;

  @Override
  public final ErrorParams build() {
    if (error == null) {
      throw Internal.missingRequiredFields(error, "error");
    }
    return new ErrorParams(error, moltenCtx, buildUnknownFields());
  }
}
