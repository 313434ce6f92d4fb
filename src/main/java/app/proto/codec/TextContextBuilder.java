/*
 * Builds a TextContext from text and a text type, both of which are required.
 */
package app.proto.codec;

import axon.proto.TextContext;
import axon.proto.TextContextType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class TextContextBuilder extends Message.Builder<TextContext, TextContextBuilder> {
  public String text;

  public TextContextType textType;

  @Override
  public TextContext build() {
    String text = this.text;
    TextContextType textType = this.textType;
    // The exception names each null field, so an unset type alone reports only text_type.
    if (text == null || textType == null) {
      throw Internal.missingRequiredFields(text, "text", textType, "text_type");
    }
    return new TextContext(text, textType, buildUnknownFields());
  }
}
