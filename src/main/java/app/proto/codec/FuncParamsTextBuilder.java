/*
 * Builds FuncParamsX21a290371652fb86 from a text string and optional extra bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX21a290371652fb86;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsTextBuilder
    extends Message.Builder<FuncParamsX21a290371652fb86, FuncParamsTextBuilder> {
  public String text;

  public ByteString extraBytes;

  @Override
  public FuncParamsX21a290371652fb86 build() {
    // text must be non-null; an empty string is accepted and passed through.
    if (text == null) {
      throw Internal.missingRequiredFields(text, "text");
    }
    return new FuncParamsX21a290371652fb86(text, extraBytes, buildUnknownFields());
  }
}
