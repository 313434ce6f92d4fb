/*
 * Builds a FuncParamsX06b933334807736e from text content, a callback instance and optional
 * moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX06b933334807736e;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsTextCallbackBuilder extends Message.Builder<FuncParamsX06b933334807736e, FuncParamsTextCallbackBuilder> {
  public String textContent;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX06b933334807736e build() {
    // Both text_content and callback must be non-null. An empty text string still passes, because
    // only null is tested.
    if (textContent == null || callback == null) {
      throw Internal.missingRequiredFields(textContent, "text_content", callback, "callback");
    }
    return new FuncParamsX06b933334807736e(textContent, callback, moltenCtx, buildUnknownFields());
  }
}
