/*
 * Collects the share URL, share status and workspace flag for a FileShareInfoResponse; build
 * requires all three.
 */
package app.proto.codec;

import axon.proto.FileShareInfoResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final
class FileShareInfoBuilder extends Message.Builder<FileShareInfoResponse, FileShareInfoBuilder> {
  public String shareUrl;

  public String shareStatus;

  /**
   * The flag is boxed so build can tell an unset flag (null) from false; only null triggers the
   * exception.
   */
  public Boolean allowWorkspace;

  public FileShareInfoBuilder() {
  }

  @Override
  public FileShareInfoResponse build() {
    if (shareUrl == null
        || shareStatus == null
        || allowWorkspace == null) {
      throw Internal.missingRequiredFields(shareUrl, "share_url",
          shareStatus, "share_status",
          allowWorkspace, "allow_workspace");
    }
    return new FileShareInfoResponse(shareUrl, shareStatus, allowWorkspace, buildUnknownFields());
  }
}
