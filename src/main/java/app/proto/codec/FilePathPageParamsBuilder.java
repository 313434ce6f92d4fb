/*
 * Gathers a file path, page token and callback instance, plus optional context bytes, into a
 * FuncParamsFilePathPage. All three of the first are required before build succeeds.
 */
package app.proto.codec;

import axon.proto.FuncParamsFilePathPage;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FilePathPageParamsBuilder extends Message.Builder<FuncParamsFilePathPage, FilePathPageParamsBuilder> {
  public String filePath;
  public String pageToken;
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx = null;

  @Override
  public final FuncParamsFilePathPage build() {
    String filePath = this.filePath;
    // One null among the three is enough to fail. The exception lists every required field that is
    // still null, so a caller missing both token and callback sees both names.
    if (filePath == null || this.pageToken == null || this.callback == null) {
      throw Internal.missingRequiredFields(filePath, "file_path", this.pageToken, "page_token", this.callback, "callback");
    }
    return new FuncParamsFilePathPage(this.filePath, this.pageToken, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
