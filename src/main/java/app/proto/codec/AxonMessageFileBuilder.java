/*
 * Accumulates the fields of an AxonMessageFile and builds it. Only kind and path are required, so
 * the other ten fields may stay null and pass into the message as they are.
 */
package app.proto.codec;

import axon.proto.AxonMessageFile;
import axon.proto.AxonMessageFileKind;
import axon.proto.AxonMessageFilePageInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AxonMessageFileBuilder extends Message.Builder<AxonMessageFile, AxonMessageFileBuilder> {
  public AxonMessageFileKind kind;

  public String title;

  public String path;

  public Long size;

  public Boolean readOnly;

  public String mimeType;

  public String previewUrl;

  public String thumbnailUrl;

  public String checksum;

  public AxonMessageFilePageInfo pageInfo;

  public String createdAt;

  public String updatedAt;

  @Override
  public final AxonMessageFile build() {
    // A file with a title and size but no path fails here, and the exception names path alone.
    if (kind == null || path == null) {
      throw Internal.missingRequiredFields(kind, "kind", path, "path");
    }
    return new AxonMessageFile(kind, title, path, size, readOnly, mimeType, previewUrl, thumbnailUrl, checksum, pageInfo, createdAt, updatedAt, buildUnknownFields());
  }
}
