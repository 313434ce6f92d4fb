package app.proto.codec;

import axon.proto.CreateClawResponse;
import axon.proto.FuncReturnX78054964ffba3762;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Wraps a CreateClawResponse as FuncReturnX78054964ffba3762. The response is required, but
 * moltenCtx is not.
 */
public final class CreateClawFuncReturnBuilder extends Message.Builder {
  public CreateClawResponse ret;

  public ByteString moltenCtx;

  @Override
  public final Message build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX78054964ffba3762(ret, moltenCtx, buildUnknownFields());
  }
}
