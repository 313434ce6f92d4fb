package app.proto.codec;

import axon.proto.FuncParamsX4984b4dc8e927210;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsMemoFileBuilder extends Message.Builder {
  public String fileToken;

  public String memoFileToken;

  public ByteString ctx;

  @Override
  public final FuncParamsX4984b4dc8e927210 build() {    if (fileToken == null
        || memoFileToken == null) {
      // Both tokens are required and only null-checked, so empty tokens still build; ctx is
      // optional.
      throw Internal.missingRequiredFields(fileToken, "file_token",
          memoFileToken, "memo_file_token");
    }
    return new FuncParamsX4984b4dc8e927210(fileToken, memoFileToken, ctx, buildUnknownFields());
  }
}
