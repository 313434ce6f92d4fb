/*
 * Holds the fields of a FuncParamsX08e9d23f80c13545 during decoding. build demands both file and
 * samplesCount, reports every missing one in a single exception, and leaves moltenCtx optional.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX08e9d23f80c13545;

import okio.ByteString;

public final class FuncParamsBuilder extends Message.Builder<FuncParamsX08e9d23f80c13545, FuncParamsBuilder> {
  public String file;

  public Long samplesCount;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX08e9d23f80c13545 build() {
    if (file == null
        || samplesCount == null) {
      throw Internal.missingRequiredFields(file, "file",
          samplesCount, "samples_count");
    }
    return new FuncParamsX08e9d23f80c13545(file, samplesCount, moltenCtx, buildUnknownFields());
  }
}
