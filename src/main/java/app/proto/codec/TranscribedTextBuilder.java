/*
 * Builder for a message carrying one required transcribed text string and optional _molten_ctx
 * bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa86b056fa7a9668f;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TranscribedTextBuilder extends Message.Builder<FuncParamsXa86b056fa7a9668f, TranscribedTextBuilder> {
  public String transcribedText;

  public ByteString _molten_ctx;

  @Override public FuncParamsXa86b056fa7a9668f build() {
    // A null text throws with the proto name "transcribed_text", not the Java field name, so the
    // error matches the schema.
    if (transcribedText == null) {
      throw Internal.missingRequiredFields(transcribedText, "transcribed_text");
    }
    return new FuncParamsXa86b056fa7a9668f(transcribedText, _molten_ctx, buildUnknownFields());
  }
}
