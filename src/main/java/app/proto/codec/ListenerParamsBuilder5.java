/*
 * Collects a required MoltenFfiInstanceMsg listener and optional moltenCtx bytes, and builds a
 * FuncParamsX320e0067f6ed04ec message.
 */
package app.proto.codec;

import axon.proto.FuncParamsX320e0067f6ed04ec;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListenerParamsBuilder5 extends Message.Builder<FuncParamsX320e0067f6ed04ec, ListenerParamsBuilder5> {
  public MoltenFfiInstanceMsg listener;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX320e0067f6ed04ec build() {
    // The only check is that listener is non-null; moltenCtx may stay null.
    if (listener == null) {
      throw Internal.missingRequiredFields(listener, "listener");
    }
    return new FuncParamsX320e0067f6ed04ec(listener, moltenCtx, buildUnknownFields());
  }
}
