/*
 * Holds markdown text and an optional context and builds a MarkdownParams from them.
 */
package app.proto.codec;

import axon.proto.MarkdownParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for MarkdownParams. markdown is required; moltenCtx is optional.
 */
public final class MarkdownParamsBuilder extends Message.Builder<MarkdownParams, MarkdownParamsBuilder> {
  public String markdown;

  public ByteString moltenCtx;

  @Override
  public MarkdownParams build() {
    String markdown = this.markdown;
    // Only null is rejected; an empty markdown string builds without error.
    if (markdown == null) {
      throw Internal.missingRequiredFields(markdown, "markdown");
    }
    return new MarkdownParams(markdown, moltenCtx, buildUnknownFields());
  }
}
