/*
 * Builds a FuncParamsX06d38d9d5b80b132 holding one required Boolean result plus optional moltenCtx
 * bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX06d38d9d5b80b132;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsBoolBuilder extends Message.Builder<FuncParamsX06d38d9d5b80b132, FuncParamsBoolBuilder> {
  public ByteString moltenCtx;

  public Boolean result;

  @Override
  public final FuncParamsX06d38d9d5b80b132 build() {
    Boolean result = this.result;
    // Only null counts as missing, so false is a valid result here; moltenCtx may stay null.
    if (result != null) {
      FuncParamsX06d38d9d5b80b132 params = new FuncParamsX06d38d9d5b80b132(this.result, moltenCtx, buildUnknownFields());
      return params;
    }
    throw Internal.missingRequiredFields(result, "result");
  }
}
