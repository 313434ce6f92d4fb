/*
 * Pairs a required MoltenFfiInstanceMsg callback with optional ctx bytes and builds them into a
 * FuncParamsX29a8a3cff8ed782c message.
 */
package app.proto.codec;

import axon.proto.FuncParamsX29a8a3cff8ed782c;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCallbackBuilder6 extends Message.Builder<FuncParamsX29a8a3cff8ed782c, FuncParamsCallbackBuilder6> {
  public MoltenFfiInstanceMsg callback;

  public ByteString ctx;

  /**
   * Throws when callback is null; a null ctx is handed to the message unchanged.
   */
  @Override
  public final FuncParamsX29a8a3cff8ed782c build() {    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsX29a8a3cff8ed782c(callback, ctx, buildUnknownFields());
  }
}
