package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncParamsX21b9ef75deec02da;

import okio.ByteString;

/**
 * Builder for FuncParamsX21b9ef75deec02da. file is required and moltenCtx is optional.
 */
public final class FileParamsBuilder extends Message.Builder<FuncParamsX21b9ef75deec02da, FileParamsBuilder> {
  public ByteString moltenCtx;
  public String file;

  @Override
  public final FuncParamsX21b9ef75deec02da build() {
    String file = this.file;
    // Only a null file throws; the empty string is accepted.
    if(file == null) {
      throw Internal.missingRequiredFields(file, "file");
    }
    return new FuncParamsX21b9ef75deec02da(this.file, this.moltenCtx, this.buildUnknownFields());
  }
}
