/*
 * Collects the reload flag, the callback message and optional context bytes for
 * FuncParamsX70c05d6ff968ea43, and checks the required parts before constructing it.
 */
package app.proto.codec;

import axon.proto.FuncParamsX70c05d6ff968ea43;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ReloadParamsBuilder extends Message.Builder<FuncParamsX70c05d6ff968ea43, ReloadParamsBuilder> {
  public Boolean reload;
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx;

  public ReloadParamsBuilder() {
  }

  @Override
  public final FuncParamsX70c05d6ff968ea43 build() {
    Boolean bool = this.reload;
    // Both reload and callback are required; if either is null, build throws an exception naming
    // the missing fields, while moltenCtx may stay null.
    if (bool == null || this.callback == null) {
      throw Internal.missingRequiredFields(bool, "reload", this.callback, "callback");
    }
    return new FuncParamsX70c05d6ff968ea43(this.reload, this.callback, this.moltenCtx, super.buildUnknownFields());
  }
}
