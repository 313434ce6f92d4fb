/*
 * Builder for FuncParamsX38fdfaa3c8cf8a54 whose build requires both observerId and callback, while
 * moltenCtx may stay null.
 */
package app.proto.codec;

import axon.proto.FuncParamsX38fdfaa3c8cf8a54;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsObserverBuilder2 extends Message.Builder<FuncParamsX38fdfaa3c8cf8a54, FuncParamsObserverBuilder2> {
  public String observerId;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX38fdfaa3c8cf8a54 build() {
    if (observerId == null || callback == null) {
      // Wire reports only the names whose value is null, so with just callback missing the error
      // names callback alone.
      throw Internal.missingRequiredFields(observerId, "observer_id", callback, "callback");
    }
    return new FuncParamsX38fdfaa3c8cf8a54(observerId, callback, moltenCtx, buildUnknownFields());
  }
}
