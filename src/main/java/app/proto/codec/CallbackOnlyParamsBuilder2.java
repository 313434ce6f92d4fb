/*
 * Wire builder for FuncParamsXce18afcc3128c4fc. build rejects a missing callback and otherwise
 * passes the optional context and the accumulated unknown fields to the message constructor.
 */
package app.proto.codec;

import axon.proto.FuncParamsXce18afcc3128c4fc;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackOnlyParamsBuilder2 extends Message.Builder<FuncParamsXce18afcc3128c4fc, CallbackOnlyParamsBuilder2> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public CallbackOnlyParamsBuilder2() {
  }

  @Override
  public FuncParamsXce18afcc3128c4fc build() {
    // Fails with Wire's missing-required-fields error instead of building a message without
    // callback; moltenCtx may stay null.
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsXce18afcc3128c4fc(callback, moltenCtx, super.buildUnknownFields());
  }
}
