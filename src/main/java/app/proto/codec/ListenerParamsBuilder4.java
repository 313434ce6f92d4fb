/*
 * Builds FuncParamsXa9f92fc33c162af0 from a required listener instance and optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa9f92fc33c162af0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListenerParamsBuilder4 extends Message.Builder<FuncParamsXa9f92fc33c162af0, ListenerParamsBuilder4> {
  public MoltenFfiInstanceMsg listener;
  public ByteString moltenCtx = null;

  @Override
  public final FuncParamsXa9f92fc33c162af0 build() {
    MoltenFfiInstanceMsg moltenFfiInstanceMsg = this.listener;
    // The context bytes may remain null. A null listener makes build throw, with "listener" named
    // in the message.
    if (moltenFfiInstanceMsg == null) {
      throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "listener");
    }
    return new FuncParamsXa9f92fc33c162af0(this.listener, this.moltenCtx, buildUnknownFields());
  }
}
