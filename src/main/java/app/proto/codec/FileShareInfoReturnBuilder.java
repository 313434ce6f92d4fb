package app.proto.codec;

import axon.proto.FileShareInfoResponse;
import axon.proto.FuncReturnX437d26fdf5f0ba5b;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileShareInfoReturnBuilder
    extends Message.Builder<FuncReturnX437d26fdf5f0ba5b, FileShareInfoReturnBuilder> {
  public FileShareInfoResponse fileShareInfo;

  public ByteString extraBytes;

  @Override
  public FuncReturnX437d26fdf5f0ba5b build() {
    // fileShareInfo is required and is reported as "ret" when missing. extraBytes is optional and
    // may stay null.
    if (fileShareInfo == null) {
      throw Internal.missingRequiredFields(fileShareInfo, "ret");
    }
    return new FuncReturnX437d26fdf5f0ba5b(fileShareInfo, extraBytes, buildUnknownFields());
  }
}
