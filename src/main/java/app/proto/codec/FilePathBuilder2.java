package app.proto.codec;

import axon.proto.FilePathParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FilePathParams. file_path is required; moltenCtx may stay null.
 */
public final class FilePathBuilder2 extends Message.Builder<FilePathParams, FilePathBuilder2> {
  public String file_path;

  public ByteString moltenCtx;

  @Override
  public FilePathParams build() {
    if (this.file_path != null) {
      return new FilePathParams(this.file_path, this.moltenCtx, super.buildUnknownFields());
    }
    // This throws, naming file_path, when it was never set.
    throw Internal.missingRequiredFields(this.file_path, "file_path");
  }
}
