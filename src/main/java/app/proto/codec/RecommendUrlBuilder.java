/*
 * Builds a RecommendUrl from one required url string and throws, naming url, when it is null;
 * unknown fields collected by the base builder are attached.
 */
package app.proto.codec;

import axon.proto.RecommendUrl;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RecommendUrlBuilder extends Message.Builder<RecommendUrl, RecommendUrlBuilder> {
  public String url;

  @Override
  public RecommendUrl build() {
    String url = this.url;
    if (url == null) {
      throw Internal.missingRequiredFields(url, "url");
    }
    return new RecommendUrl(url, super.buildUnknownFields());
  }
}
