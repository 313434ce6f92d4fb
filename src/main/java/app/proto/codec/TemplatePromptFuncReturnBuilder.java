package app.proto.codec;

import axon.proto.FuncReturnX3a875c52fbb76083;
import axon.proto.TemplatePrompt;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplatePromptFuncReturnBuilder extends Message.Builder<FuncReturnX3a875c52fbb76083, TemplatePromptFuncReturnBuilder> {
  public TemplatePrompt ret;

  public ByteString moltenCtx;

  public TemplatePromptFuncReturnBuilder() {
  }

  @Override
  public FuncReturnX3a875c52fbb76083 build() {
    // ret is required; moltenCtx may be null and is passed through unchecked.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX3a875c52fbb76083(ret, moltenCtx, super.buildUnknownFields());
  }
}
