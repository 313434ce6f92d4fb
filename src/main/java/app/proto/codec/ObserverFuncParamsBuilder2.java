/*
 * Builds a params message from a required observer id and callback instance, plus an optional byte
 * context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX39eb0b03b4e80f57;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObserverFuncParamsBuilder2 extends Message.Builder<FuncParamsX39eb0b03b4e80f57, ObserverFuncParamsBuilder2> {
  public String observerId;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public ObserverFuncParamsBuilder2() {
  }

  @Override
  public FuncParamsX39eb0b03b4e80f57 build() {
    // Neither required field may be null; an empty observer id passes, since only null is tested.
    if (observerId == null || callback == null) {
      throw Internal.missingRequiredFields(observerId, "observer_id", callback, "callback");
    }
    return new FuncParamsX39eb0b03b4e80f57(observerId, callback, moltenCtx, super.buildUnknownFields());
  }
}
