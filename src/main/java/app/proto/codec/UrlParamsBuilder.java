/*
 * Holds a required URL string and optional context bytes, and build() creates the request message
 * once the URL is set.
 */
package app.proto.codec;

import axon.proto.UrlRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class UrlParamsBuilder extends Message.Builder<UrlRequest, UrlParamsBuilder> {
  public String url;

  public ByteString moltenCtx;

  @Override
  public UrlRequest build() {
    String url = this.url;
    // A null url throws and names the field; moltenCtx may stay null.
    if (url == null) throw Internal.missingRequiredFields(url, "url");
    return new UrlRequest(url, moltenCtx, buildUnknownFields());
  }
}
