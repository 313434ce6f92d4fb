/*
 * Gathers the opus and wav file names plus an optional moltenCtx for a
 * FuncParamsX17154e3229a0d50a. build throws unless both names are set, and lists every absent name
 * in one exception.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX17154e3229a0d50a;

import okio.ByteString;

public final class FuncParamsFilesBuilder extends Message.Builder<FuncParamsX17154e3229a0d50a, FuncParamsFilesBuilder> {
  public String opusFile;

  public String wavFile;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX17154e3229a0d50a build() {
    if (opusFile == null
        || wavFile == null) {
      throw Internal.missingRequiredFields(opusFile, "opus_file",
          wavFile, "wav_file");
    }
    return new FuncParamsX17154e3229a0d50a(opusFile, wavFile, moltenCtx, buildUnknownFields());
  }
}
