/*
 * Gathers a file token, a memo file token and optional ctx bytes and builds a FileTokenParams
 * message.
 */
package app.proto.codec;

import axon.proto.FileTokenParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsMemoFileBuilder extends Message.Builder<FileTokenParams, FuncParamsMemoFileBuilder> {
  public String fileToken;

  public String memoFileToken;

  public ByteString ctx;

  /**
   * Both tokens are required; leaving either one null makes build throw with that field's proto
   * name.
   */
  @Override
  public final FileTokenParams build() {    if (fileToken == null
        || memoFileToken == null) {
      throw Internal.missingRequiredFields(fileToken, "file_token",
          memoFileToken, "memo_file_token");
    }
    return new FileTokenParams(fileToken, memoFileToken, ctx, buildUnknownFields());
  }
}
