/*
 * Wraps an UpdateAnyClawProfileFileResponse as the ret of a FuncReturnX21df7cabbeede206, with
 * optional moltenCtx bytes. Build throws naming ret when it is null, and otherwise passes the
 * builder's unknown fields into the message.
 */
package app.proto.codec;

import axon.proto.FuncReturnX21df7cabbeede206;
import axon.proto.UpdateAnyClawProfileFileResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UpdateAnyClawProfileFileReturnBuilder extends Message.Builder<FuncReturnX21df7cabbeede206, UpdateAnyClawProfileFileReturnBuilder> {
  public UpdateAnyClawProfileFileResponse ret;

  public ByteString moltenCtx;

  @Override
  public final FuncReturnX21df7cabbeede206 build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX21df7cabbeede206(ret, moltenCtx, buildUnknownFields());
  }
}
