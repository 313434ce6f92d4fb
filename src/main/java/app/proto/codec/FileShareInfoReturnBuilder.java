/*
 * Wraps a FileShareInfoResponse and optional trailing bytes into a FuncReturnFileShareInfo.
 */
package app.proto.codec;

import axon.proto.FileShareInfoResponse;
import axon.proto.FuncReturnFileShareInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileShareInfoReturnBuilder
    extends Message.Builder<FuncReturnFileShareInfo, FileShareInfoReturnBuilder> {
  public FileShareInfoResponse fileShareInfo;

  public ByteString extraBytes;

  @Override
  public FuncReturnFileShareInfo build() {
    // The response is mandatory and is reported under the wire name ret if absent. extraBytes is
    // passed through even when null.
    if (fileShareInfo == null) {
      throw Internal.missingRequiredFields(fileShareInfo, "ret");
    }
    return new FuncReturnFileShareInfo(fileShareInfo, extraBytes, buildUnknownFields());
  }
}
