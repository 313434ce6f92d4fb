/*
 * Collects the inputs of a FileDownloadRequest, including a free-form map of extra parameters, and
 * checks the required ones in build().
 */
package app.proto.codec;

import axon.proto.FileDownloadRequest;
import axon.proto.FileExportType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.Map;

public final class FileDownloadRequestBuilder
    extends Message.Builder<FileDownloadRequest, FileDownloadRequestBuilder> {
  public String driveToken;

  public String fileName;

  public String savePath;

  public FileExportType exportType;

  /**
   * Starts as an empty mutable map, so it is non-null unless reassigned and can be filled with
   * put() directly.
   */
  public Map extraParams = Internal.newMutableMap();

  @Override
  public FileDownloadRequest build() {
    // fileName is not checked and may be null, while driveToken, savePath and exportType are
    // required.
    if (driveToken == null
        || savePath == null
        || exportType == null) {
      throw Internal.missingRequiredFields(driveToken, "drive_token",
          savePath, "save_path",
          exportType, "export_type");
    }
    return new FileDownloadRequest(driveToken, fileName, savePath, exportType, extraParams, buildUnknownFields());
  }
}
