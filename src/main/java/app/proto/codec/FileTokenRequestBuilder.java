/*
 * Assembles a FuncParamsX6e522c803548828b from a file token, a reload flag and a callback
 * instance, plus an optional molten context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6e522c803548828b;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileTokenRequestBuilder extends Message.Builder<FuncParamsX6e522c803548828b, FileTokenRequestBuilder> {
  public String fileToken;

  public Boolean reload;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX6e522c803548828b build() {
    String fileToken = this.fileToken;
    // All three fields are required. reload set to false passes, and only moltenCtx may be left
    // null.
    if (fileToken == null || reload == null || callback == null) {
      throw Internal.missingRequiredFields(fileToken, "file_token",reload, "reload",callback, "callback");
    }
    return new FuncParamsX6e522c803548828b(this.fileToken, this.reload, this.callback, this.moltenCtx, super.buildUnknownFields());
  }
}
