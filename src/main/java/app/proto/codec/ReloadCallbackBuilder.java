/*
 * Builder for a message with a boolean reload flag, a callback instance and optional _molten_ctx
 * bytes. build throws unless both reload and callback are set; with reload set and callback null,
 * the exception names only "callback".
 */
package app.proto.codec;

import axon.proto.FuncParamsXf7679707cedc5785;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ReloadCallbackBuilder extends Message.Builder<FuncParamsXf7679707cedc5785, ReloadCallbackBuilder> {
  public Boolean reload;

  public MoltenFfiInstanceMsg callback;

  public ByteString _molten_ctx;

  @Override public FuncParamsXf7679707cedc5785 build() {
    if (reload == null
        || callback == null) {
      throw Internal.missingRequiredFields(
          reload, "reload",
          callback, "callback");
    }
    return new FuncParamsXf7679707cedc5785(reload, callback, _molten_ctx, buildUnknownFields());
  }
}
