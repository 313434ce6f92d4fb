/*
 * Collects a status code, a body and a headers map and builds an HttpResponse message.
 */
package app.proto.codec;

import axon.proto.HttpResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.Map;

public final class HttpResponseBuilder extends Message.Builder<HttpResponse, HttpResponseBuilder> {
  public Long statusCode;

  public String body;

  /**
   * Headers start as an empty mutable map, so a response built without headers carries an empty
   * map.
   */
  public Map headers = Internal.newMutableMap();

  @Override
  public HttpResponse build() {
    // Only statusCode and body are checked; any Long, zero included, is accepted as the status.
    if (statusCode == null || body == null) {
      throw Internal.missingRequiredFields(statusCode, "status_code", body, "body");
    }
    return new HttpResponse(statusCode, body, headers, buildUnknownFields());
  }
}
