package app.proto.codec;

import axon.proto.FuncParamsX3b0c82b6989dec12;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsX3b0c82b6989dec12. markdown is required; moltenCtx is optional.
 */
public final class MarkdownParamsBuilder extends Message.Builder {
  public String markdown;

  public ByteString moltenCtx;

  @Override
  public Message build() {
    String markdown = this.markdown;
    // An empty markdown string still builds.
    if (markdown == null) {
      throw Internal.missingRequiredFields(markdown, "markdown");
    }
    return new FuncParamsX3b0c82b6989dec12(markdown, moltenCtx, buildUnknownFields());
  }
}
