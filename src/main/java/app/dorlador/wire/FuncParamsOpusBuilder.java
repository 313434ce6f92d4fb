/*
 * Accumulates opusData and an optional moltenCtx for FuncParamsX0c021fdd7c0fb37f. build throws
 * when opusData was never set, while an empty byte string passes.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX0c021fdd7c0fb37f;

import okio.ByteString;

public final class FuncParamsOpusBuilder extends Message.Builder<FuncParamsX0c021fdd7c0fb37f, FuncParamsOpusBuilder> {
  public ByteString opusData;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX0c021fdd7c0fb37f build() {
    if (opusData == null) {
      throw Internal.missingRequiredFields(opusData, "opus_data");
    }
    return new FuncParamsX0c021fdd7c0fb37f(opusData, moltenCtx, buildUnknownFields());
  }
}
