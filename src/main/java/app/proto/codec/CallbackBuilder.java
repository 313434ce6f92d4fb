/*
 * Collects the fields of a FuncParamsXe654a085f2574668 message through direct assignment, then
 * builds it; callback is required and context is optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXe654a085f2574668;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CallbackBuilder extends Message.Builder<FuncParamsXe654a085f2574668, CallbackBuilder> {
  public MoltenFfiInstanceMsg callback;

  public ByteString context;

  @Override
  public final FuncParamsXe654a085f2574668 build() {
    // If callback is null, build() throws the missing-field exception instead of returning a
    // partial message.
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsXe654a085f2574668(callback, context, buildUnknownFields());
  }
}
