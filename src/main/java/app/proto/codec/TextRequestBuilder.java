/*
 * Builder for TextRequest where text and callback are required and count, flag and template are
 * optional. build lists every missing required name in one exception, so with both absent the
 * message names "text" and "callback". Optional fields pass through as null.
 */
package app.proto.codec;

import axon.proto.TextRequest;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.TemplateOptions;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TextRequestBuilder extends Message.Builder<TextRequest, TextRequestBuilder> {
  public String text;

  public Integer count;

  public Boolean flag;

  public TemplateOptions template;

  public MoltenFfiInstanceMsg callback;

  public ByteString _molten_ctx;

  @Override public TextRequest build() {
    if (text == null
        || callback == null) {
      throw Internal.missingRequiredFields(
          text, "text",
          callback, "callback");
    }
    return new TextRequest(text, count, flag, template, callback, _molten_ctx, buildUnknownFields());
  }
}
