/*
 * Collects a required callback and optional context bytes, then builds the params message once the
 * callback has been set.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf743dbc34107cfa0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCallbackOnlyBuilder extends
    Message.Builder<FuncParamsXf743dbc34107cfa0, FuncParamsCallbackOnlyBuilder> {
  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public FuncParamsCallbackOnlyBuilder() {
  }

  @Override
  public FuncParamsXf743dbc34107cfa0 build() {
    // Calling build before callback is assigned throws; moltenCtx may stay null.
    if (callback == null) {
      throw Internal.missingRequiredFields(callback, "callback");
    }
    return new FuncParamsXf743dbc34107cfa0(callback,
        moltenCtx,
        super.buildUnknownFields());
  }
}
