/*
 * Builds FuncParamsX6e7d7117471522b0 from a required link URL and optional context bytes; build
 * throws, naming link_url, if the URL is unset.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6e7d7117471522b0;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LinkUrlRequestBuilder extends Message.Builder<FuncParamsX6e7d7117471522b0, LinkUrlRequestBuilder> {
  public String linkUrl;

  public ByteString moltenContext;

  @Override
  public FuncParamsX6e7d7117471522b0 build() {
    // The field is read once into a local, so the check and the constructor see the same value.
    String linkUrl = this.linkUrl;
    if (linkUrl == null) {
      throw Internal.missingRequiredFields(linkUrl, "link_url");
    }
    return new FuncParamsX6e7d7117471522b0(linkUrl, moltenContext, super.buildUnknownFields());
  }
}
