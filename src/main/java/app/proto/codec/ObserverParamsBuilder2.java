/*
 * Wire builder for FuncParamsXefb2f51696d02073 that needs both observerId and callback before
 * build succeeds; moltenCtx stays optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXefb2f51696d02073;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ObserverParamsBuilder2 extends Message.Builder<FuncParamsXefb2f51696d02073, ObserverParamsBuilder2> {
  public String observerId;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public ObserverParamsBuilder2() {
  }

  @Override
  public FuncParamsXefb2f51696d02073 build() {
    if (observerId == null || callback == null) {
      // Each field is paired with its proto name, so the error reports whichever of observer_id
      // and callback are null.
      throw Internal.missingRequiredFields(observerId, "observer_id", callback, "callback");
    }
    return new FuncParamsXefb2f51696d02073(observerId, callback, moltenCtx, super.buildUnknownFields());
  }
}
