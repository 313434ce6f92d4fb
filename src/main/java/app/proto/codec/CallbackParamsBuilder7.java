/*
 * Holds a required callback and optional context, and build() makes the message from them,
 * throwing an exception that names callback while it is unset and passing collected unknown fields
 * through.
 */
package app.proto.codec;

import axon.proto.FuncParamsX9a536e984d4e3e82;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackParamsBuilder7 extends Message.Builder<FuncParamsX9a536e984d4e3e82, CallbackParamsBuilder7> {
  public MoltenFfiInstanceMsg callback;

  public ByteString context;

  public CallbackParamsBuilder7() {
  }

  @Override
  public FuncParamsX9a536e984d4e3e82 build() {
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsX9a536e984d4e3e82(callback, context, buildUnknownFields());
  }
}
