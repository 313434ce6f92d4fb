package app.proto.codec;

import axon.proto.FuncParamsXdfefe96eff0bfc79;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Only null counts as missing, so a status of 0 is valid. moltenCtx is optional.
 */
public final class FuncReturnStatusBuilder extends
    Message.Builder<FuncParamsXdfefe96eff0bfc79, FuncReturnStatusBuilder> {
  public Integer status;

  public ByteString moltenCtx;

  public FuncReturnStatusBuilder() {
  }

  @Override
  public FuncParamsXdfefe96eff0bfc79 build() {
    if (status == null) {
      throw Internal.missingRequiredFields(status, "status");
    }
    return new FuncParamsXdfefe96eff0bfc79(status,
        moltenCtx,
        super.buildUnknownFields());
  }
}
