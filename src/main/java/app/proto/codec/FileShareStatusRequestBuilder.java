/*
 * Assembles a FuncParamsX4bf4ed6c0fbcbeba carrying a file path, its new share status and an
 * optional molten context.
 */
package app.proto.codec;

import axon.proto.FileShareStatus;
import axon.proto.FuncParamsX4bf4ed6c0fbcbeba;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileShareStatusRequestBuilder extends Message.Builder<FuncParamsX4bf4ed6c0fbcbeba, FileShareStatusRequestBuilder> {
  public String filePath;

  public FileShareStatus newShareStatus;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX4bf4ed6c0fbcbeba build() {
    String filePath = this.filePath;
    // Both required fields are tested for null only, so an empty path passes. The exception lists
    // the proto names of whichever fields are unset.
    if (filePath == null || newShareStatus == null) {
      throw Internal.missingRequiredFields(filePath, "file_path",newShareStatus, "new_share_status");
    }
    return new FuncParamsX4bf4ed6c0fbcbeba(this.filePath, this.newShareStatus, this.moltenCtx, super.buildUnknownFields());
  }
}
