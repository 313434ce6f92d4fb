/*
 * Collects the fields of a FuncParamsCallback. build creates the message only when callback is set
 * and otherwise throws Wire's missing-required-fields error. moltenCtx and the builder's unknown
 * fields are passed through without any check.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder14 extends Message.Builder<FuncParamsCallback, CallbackParamsBuilder14> {
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx;

  @Override
  public final FuncParamsCallback build() {
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.callback;
    // callback is the one required field, so a builder that never had it set cannot produce a
    // message.
    if (moltenFfiInstanceMsg != null) {
      return new FuncParamsCallback(this.callback, moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
  }
}
