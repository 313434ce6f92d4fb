/*
 * Collects a URL string and a callback, with optional context bytes, then builds the params
 * message.
 */
package app.proto.codec;

import axon.proto.FuncParamsXc1963f18c8a11774;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsUrlCallbackBuilder extends
    Message.Builder<FuncParamsXc1963f18c8a11774, FuncParamsUrlCallbackBuilder> {
  public String url;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public FuncParamsUrlCallbackBuilder() {
  }

  @Override
  public FuncParamsXc1963f18c8a11774 build() {
    // Both fields are required. The URL is checked only for null, so an empty string passes.
    if (url == null
        || callback == null) {
      throw Internal.missingRequiredFields(url, "url",
          callback, "callback");
    }
    return new FuncParamsXc1963f18c8a11774(url,
        callback,
        moltenCtx,
        super.buildUnknownFields());
  }
}
