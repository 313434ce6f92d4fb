/*
 * Holds the return value and the moltenCtx bytes for a CreateClawFuncReturn. Build passes the
 * unknown fields collected in the builder through unchanged, so fields this code does not model
 * are kept in the built message.
 */
package app.proto.codec;

import axon.proto.CreateClawResponse;
import axon.proto.CreateClawFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Wraps a CreateClawResponse as CreateClawFuncReturn. The response is required, but
 * moltenCtx is not.
 */
public final class CreateClawFuncReturnBuilder extends Message.Builder<CreateClawFuncReturn, CreateClawFuncReturnBuilder> {
  public CreateClawResponse ret;

  public ByteString moltenCtx;

  @Override
  public final CreateClawFuncReturn build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new CreateClawFuncReturn(ret, moltenCtx, buildUnknownFields());
  }
}
