/*
 * Builds FuncParamsX0ec24fc5d114daec from a required reload flag and callback plus an optional
 * ctx.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0ec24fc5d114daec;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsReloadBuilder extends Message.Builder<FuncParamsX0ec24fc5d114daec, FuncParamsReloadBuilder> {
  /**
   * Boxed Boolean, so unset (null) differs from false; false passes the check.
   */
  public Boolean reload;

  public MoltenFfiInstanceMsg callback;

  public ByteString ctx;

  @Override
  public FuncParamsX0ec24fc5d114daec build() {
    // ctx is the only field allowed to stay null.
    if (reload == null
        || callback == null) {
      throw Internal.missingRequiredFields(reload,
          "reload",
          callback,
          "callback");
    }
    return new FuncParamsX0ec24fc5d114daec(reload,
        callback,
        ctx,
        super.buildUnknownFields());
  }
}
