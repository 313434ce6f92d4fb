/*
 * Wraps a required AxonMessageFile and an optional ctx into a FuncReturnMessageFile.
 */
package app.proto.codec;

import axon.proto.AxonMessageFile;
import axon.proto.FuncReturnMessageFile;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnMessageFileBuilder extends Message.Builder<FuncReturnMessageFile, FuncReturnMessageFileBuilder> {
  public AxonMessageFile file;

  public ByteString ctx;

  @Override
  public FuncReturnMessageFile build() {
    if (file == null) {
      // A missing file is reported under the name "ret", not "file".
      throw Internal.missingRequiredFields(file, "ret");
    }
    return new FuncReturnMessageFile(file,
        ctx,
        super.buildUnknownFields());
  }
}
