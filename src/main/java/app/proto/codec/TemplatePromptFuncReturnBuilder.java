/*
 * Wraps a template prompt as a function return; build throws naming "ret" when it is null, and
 * moltenCtx may be left unset.
 */
package app.proto.codec;

import axon.proto.TemplatePromptFuncReturn;
import axon.proto.TemplatePrompt;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplatePromptFuncReturnBuilder extends Message.Builder<TemplatePromptFuncReturn, TemplatePromptFuncReturnBuilder> {
  public TemplatePrompt ret;

  public ByteString moltenCtx;

  public TemplatePromptFuncReturnBuilder() {
  }

  @Override
  public TemplatePromptFuncReturn build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    // Unknown fields gathered on the builder go into the message.
    return new TemplatePromptFuncReturn(ret, moltenCtx, super.buildUnknownFields());
  }
}
