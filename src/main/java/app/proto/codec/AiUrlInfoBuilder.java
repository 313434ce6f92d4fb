/*
 * Builder that gathers the four URL strings of an AiUrlInfo and turns them into the message,
 * refusing to build until source_url is set.
 */
package app.proto.codec;

import axon.proto.AiUrlInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AiUrlInfoBuilder extends Message.Builder<AiUrlInfo, AiUrlInfoBuilder> {
  public String sourceUrl;

  public String imageUrl;

  public String thumbnailUrl;

  public String linkUrl;

  public AiUrlInfoBuilder() {
  }

  @Override
  public AiUrlInfo build() {
    String sourceUrlValue = sourceUrl;
    // Only source_url is required; null image, thumbnail or link URLs pass straight through.
    if(sourceUrlValue == null) throw Internal.missingRequiredFields(sourceUrlValue, "source_url");
    return new AiUrlInfo(sourceUrlValue, imageUrl, thumbnailUrl, linkUrl, super.buildUnknownFields());
  }
}
