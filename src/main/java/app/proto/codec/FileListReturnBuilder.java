/*
 * Pairs a FileListResult with optional context bytes and unknown fields to produce a
 * FileListReturn, throwing if the result is absent.
 */
package app.proto.codec;

import axon.proto.FileListResult;
import axon.proto.FileListReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FileListReturn. ret is required and moltenCtx is optional.
 */
public final class FileListReturnBuilder extends Message.Builder<FileListReturn, FileListReturnBuilder> {
  public FileListResult ret;
  public ByteString moltenCtx;

  @Override
  public final FileListReturn build() {
    FileListResult fileListResult = this.ret;
    // The check runs before construction, so build never returns a FileListReturn with a null ret.
    if (fileListResult != null) {
      return new FileListReturn(this.ret, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(fileListResult, "ret");
  }
}
