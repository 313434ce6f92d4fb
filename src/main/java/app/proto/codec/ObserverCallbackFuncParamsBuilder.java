/*
 * Builds a params message pairing an observer id with a callback instance, both required, and an
 * optional byte context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX27ccd29bdf69afba;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObserverCallbackFuncParamsBuilder extends Message.Builder<FuncParamsX27ccd29bdf69afba, ObserverCallbackFuncParamsBuilder> {
  public String observerId;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public ObserverCallbackFuncParamsBuilder() {
  }

  @Override
  public FuncParamsX27ccd29bdf69afba build() {
    // With both unset, the exception lists "observer_id" and "callback"; with only one unset, it
    // lists just that one.
    if (observerId == null || callback == null) {
      throw Internal.missingRequiredFields(observerId, "observer_id", callback, "callback");
    }
    return new FuncParamsX27ccd29bdf69afba(observerId, callback, moltenCtx, super.buildUnknownFields());
  }
}
