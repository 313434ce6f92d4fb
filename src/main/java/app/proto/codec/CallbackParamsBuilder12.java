package app.proto.codec;

import axon.proto.FuncParamsX1647d04783a3cd56;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsX1647d04783a3cd56. Only callback is required; moltenCtx may stay null.
 */
public final class CallbackParamsBuilder12 extends Message.Builder {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public Message build() {
    MoltenFfiInstanceMsg callback = this.callback;
    if (callback == null) {
      // Throws, naming the missing field, rather than building a half-filled message.
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsX1647d04783a3cd56(callback, moltenCtx, buildUnknownFields());
  }
}
