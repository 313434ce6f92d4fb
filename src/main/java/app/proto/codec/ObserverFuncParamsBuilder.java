/*
 * Builds a FuncParamsXfbd2961f638c6d89 from an observer id and a callback, both required, plus
 * optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsXfbd2961f638c6d89;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Observer callback param carrier — (observer_id, callback). */
public final class ObserverFuncParamsBuilder extends Message.Builder<FuncParamsXfbd2961f638c6d89, ObserverFuncParamsBuilder> {
  public String observerId;

  public MoltenFfiInstanceMsg callback;

  @Override
  public final FuncParamsXfbd2961f638c6d89 build() {
    String str = observerId;
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = callback;
    // Both must be non-null; when neither is set, the exception names "observer_id" and "callback"
    // together.
    if (str != null && moltenFfiInstanceMsg != null) {
      return new FuncParamsXfbd2961f638c6d89(str, moltenFfiInstanceMsg,
          moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(str, "observer_id", moltenFfiInstanceMsg, "callback");
  }

  /**
   * Optional; although it is declared after build, build reads it and passes a null value through.
   */
  public ByteString moltenCtx;
}
