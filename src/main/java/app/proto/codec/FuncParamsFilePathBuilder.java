/*
 * Collects a file path, a user id, a callback instance and optional moltenCtx bytes, and builds a
 * FuncParamsX2f29747d41989e96 from them.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2f29747d41989e96;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsFilePathBuilder extends Message.Builder<FuncParamsX2f29747d41989e96, FuncParamsFilePathBuilder> {
  public String filePath;

  public String userId;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX2f29747d41989e96 build() {
    // All three of file_path, user_id and callback must be set. If only the callback is missing,
    // the exception names callback alone.
    if (filePath == null || userId == null || callback == null) {
      throw Internal.missingRequiredFields(filePath, "file_path", userId, "user_id", callback, "callback");
    }
    return new FuncParamsX2f29747d41989e96(filePath, userId, callback, moltenCtx, buildUnknownFields());
  }
}
