/*
 * Builds an HttpRequest from a method, a url, a header map and an optional body string.
 */
package app.proto.codec;

import axon.proto.HttpRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.Map;

public final class HttpRequestBuilder extends Message.Builder<HttpRequest, HttpRequestBuilder> {
   public String method;
   public String url;
   public Map headers;
   public String body;

   @Override
   public HttpRequest build() {
      String method = this.method;
      // Method and url must both be set; their values, such as an empty url or an unusual method,
      // are not checked here.
      if (method != null && this.url != null) {
         return new HttpRequest(this.method, this.url, this.headers, this.body, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(method, "method", this.url, "url");
      }
   }

   public HttpRequestBuilder() {
      this.headers = Internal.newMutableMap();
   }
}
