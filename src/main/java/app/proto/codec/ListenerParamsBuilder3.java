/*
 * Builder for FuncParamsX991eb75e37969c83, which needs a listener and takes an optional context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX991eb75e37969c83;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListenerParamsBuilder3 extends Message.Builder<FuncParamsX991eb75e37969c83, ListenerParamsBuilder3> {
  public MoltenFfiInstanceMsg listener;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX991eb75e37969c83 build() {
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.listener;
    if (moltenFfiInstanceMsg == null) {
      // Thrown only when listener is null, and the exception names the listener field. A null
      // moltenCtx is allowed.
      throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "listener");
    }
    return new FuncParamsX991eb75e37969c83(this.listener, this.moltenCtx, this.buildUnknownFields());
  }
}
