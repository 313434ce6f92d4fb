/*
 * Builds a params message holding a callback instance and an optional byte context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX12eaf7f8dbf725bb;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackFuncParamsBuilder extends Message.Builder<FuncParamsX12eaf7f8dbf725bb, CallbackFuncParamsBuilder> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public CallbackFuncParamsBuilder() {
  }

  @Override
  public FuncParamsX12eaf7f8dbf725bb build() {
    // callback is the one required field; moltenCtx may be null and is passed on as is, along with
    // any unknown fields the builder collected.
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsX12eaf7f8dbf725bb(callback, moltenCtx, super.buildUnknownFields());
  }
}
