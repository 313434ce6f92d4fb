/*
 * Gathers the fields of a FilePathParams message through public fields, then builds it; build()
 * refuses to create the message unless the file path, session type and callback are all set.
 */
package app.proto.codec;

import axon.proto.AsrSessionType;
import axon.proto.FilePathParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FilePathBuilder extends Message.Builder<FilePathParams, FilePathBuilder> {
  public String filePath;

  public AsrSessionType sessionType;

  public MoltenFfiInstanceMsg callback;

  public ByteString context;

  @Override
  public final FilePathParams build() {
    // Context may stay null. If any of the other three is null, build() aborts, and the exception
    // names only the missing fields, using their wire names.
    if (filePath == null || sessionType == null || callback == null) {
      throw Internal.missingRequiredFields(filePath, "file_path", sessionType,
      "session_type", callback, "callback");
    }
    return new FilePathParams(filePath, sessionType, callback, context,
    buildUnknownFields());
  }
}
