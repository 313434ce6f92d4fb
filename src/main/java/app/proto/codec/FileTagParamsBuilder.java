package app.proto.codec;

import axon.proto.FuncParamsX95abfce3a9cd72fe;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileTagParamsBuilder extends Message.Builder {
  public String fileToken;
  public String tagName;
  public MoltenFfiInstanceMsg callback;
  public ByteString moltenCtx;

  @Override
  public final FuncParamsX95abfce3a9cd72fe build() {
    String str = this.fileToken;
    // file_token, tag_name and callback are all required, and the error lists each missing one by
    // its proto name. moltenCtx alone may be null.
    if (str == null || this.tagName == null || this.callback == null) {
      throw Internal.missingRequiredFields(str, "file_token", this.tagName, "tag_name", this.callback, "callback");
    }
    return new FuncParamsX95abfce3a9cd72fe(this.fileToken, this.tagName, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
