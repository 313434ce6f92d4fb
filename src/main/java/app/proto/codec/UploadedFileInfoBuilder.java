/*
 * Collects the four fields of an UploadedFileInfo, all of them required, and builds the message
 * only when none of them is null.
 */
package app.proto.codec;

import axon.proto.UploadedFileInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class UploadedFileInfoBuilder extends Message.Builder<UploadedFileInfo, UploadedFileInfoBuilder> {
  public String fileName;

  public Long fileSize;

  public String fileToken;

  public Boolean isImage;

  @Override
  public final UploadedFileInfo build() {
    String fileToken = this.fileToken;
    if (fileToken == null || this.fileName == null || this.fileSize == null || this.isImage == null) {
      // The value and name pairs let the exception list every field that is missing, not only the
      // first one.
      throw Internal.missingRequiredFields(fileToken, "file_token", this.fileName, "file_name", this.fileSize, "file_size", this.isImage, "is_image");
    }
    // The constructor order is fileToken, fileName, fileSize, isImage, which differs from the
    // order of the fields above.
    return new UploadedFileInfo(this.fileToken, this.fileName, this.fileSize, this.isImage, buildUnknownFields());
  }
}
