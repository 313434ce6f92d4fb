/*
 * Immutable Wire protobuf message for an HTTP response: a numeric status code, a string body and a
 * header map. It is built by constructor and encoded by ADAPTER. Through newBuilder it becomes a
 * modifiable copy that keeps unknown fields.
 */
package axon.proto;

import app.proto.codec.HttpResponseAdapter;
import app.proto.codec.HttpResponseBuilder;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.Map;

import okio.ByteString;

public final class HttpResponse extends Message<HttpResponse, HttpResponseBuilder> {
  public static final ProtoAdapter<HttpResponse> ADAPTER = new HttpResponseAdapter();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATUS_CODE = 0L;

  public static final String DEFAULT_BODY = "";

  /**
   * Boxed Long; a null passed to the constructor stays null and is not replaced by
   * DEFAULT_STATUS_CODE.
   */
  public final Long status_code;

  public final String body;

  public final Map<String, String> headers;

  public HttpResponse(Long status_code, String body, Map<String, String> headers) {
    this(status_code, body, headers, ByteString.EMPTY);
  }

  public HttpResponse(Long status_code, String body, Map<String, String> headers,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status_code = status_code;
    this.body = body;
    // Stores an immutable copy, so the caller can keep changing its own map without affecting this
    // response.
    this.headers = Internal.immutableCopyOf("headers", headers);
  }

  @Override
  public HttpResponseBuilder newBuilder() {
    HttpResponseBuilder builder = new HttpResponseBuilder();
    builder.statusCode = status_code;
    builder.body = body;
    builder.headers = Internal.copyOf("headers", headers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash, not the status, body or headers.
    return HttpResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
