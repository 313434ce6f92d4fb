/*
 * Builds a FileListResult from a list of files and a required is_closed flag.
 */
package app.proto.codec;

import axon.proto.FileListResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * File listing
 */
public final class FileListResultBuilder extends Message.Builder<FileListResult, FileListResultBuilder> {
  /**
   * Starts as an empty mutable list, so a builder with no files added builds a message with an
   * empty list.
   */
  public List files = Internal.newMutableList();

  public Boolean is_closed;

  @Override
  public FileListResult build() {
    if (is_closed == null) {
      throw Internal.missingRequiredFields(is_closed, "is_closed");
    }
    return new FileListResult(files, is_closed, super.buildUnknownFields());
  }
}
