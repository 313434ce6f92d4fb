/*
 * Gathers an AnyClawProfileFile's fields as public values set directly by callers, then turns them
 * into the immutable message in a single call.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;

import com.squareup.wire.Message;

/**
 * Builder for {@link AnyClawProfileFile}.
 */
public final class AnyClawProfileFileBuilder extends Message.Builder<AnyClawProfileFile, AnyClawProfileFileBuilder> {
  public String name;

  public String path;

  public Integer size;

  public Long createdTime;

  public Long modifiedTime;

  public String driveToken;

  public String driveVersion;

  public String chatToken;

  public String content;

  public String folderVisibility;

  public String openUrl;

  public String downloadUrl;

  @Override
  public AnyClawProfileFile build() {
    // Each field goes to the constructor in declaration order, and any field never set goes as
    // null. The unknown fields from buildUnknownFields() go last.
    return new AnyClawProfileFile(name, path, size, createdTime, modifiedTime, driveToken, driveVersion, chatToken, content, folderVisibility, openUrl, downloadUrl, buildUnknownFields());
  }
}
