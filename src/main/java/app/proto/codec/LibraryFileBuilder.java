/*
 * Gathers the eleven LibraryFile fields and builds the message after checking the eight required
 * ones. fileSize, mimeType and thumbnailUrl are optional and go through unchecked, so they may be
 * null in the built file.
 */
package app.proto.codec;

import axon.proto.FileType;
import axon.proto.LibraryFile;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LibraryFileBuilder extends Message.Builder<LibraryFile, LibraryFileBuilder> {
  public String id;

  public String md5;

  public String name;

  public String displayName;

  public FileType fileType;

  /**
   * fileSize is held as a String and is not among the required fields.
   */
  public String fileSize;

  public String mimeType;

  public String thumbnailUrl;

  public String pageToken;

  public String openUrl;

  public String downloadUrl;

  @Override
  public LibraryFile build() {
    String id = this.id;
    String md5 = this.md5;
    String name = this.name;
    String displayName = this.displayName;
    FileType fileType = this.fileType;
    String pageToken = this.pageToken;
    String openUrl = this.openUrl;
    String downloadUrl = this.downloadUrl;
    // Every null among the eight required fields is listed in one exception; for example, unset
    // md5 and open_url report both names.
    if (id == null || md5 == null || name == null || displayName == null || fileType == null || pageToken == null || openUrl == null || downloadUrl == null) {
      throw Internal.missingRequiredFields(id, "id", md5, "md5", name, "name", displayName, "display_name", fileType, "file_type", pageToken, "page_token", openUrl, "open_url", downloadUrl, "download_url");
    }
    return new LibraryFile(id, md5, name, displayName, fileType, fileSize, mimeType, thumbnailUrl, pageToken, openUrl, downloadUrl, super.buildUnknownFields());
  }
}
