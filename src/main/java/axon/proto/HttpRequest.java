/*
 * Immutable Wire protobuf message describing an HTTP request as a method, a URL, a
 * string-to-string header map and a string body. Values come in through the constructors and are
 * encoded by ADAPTER through the Message base. They go back out through newBuilder into a mutable
 * builder that also keeps any unknown fields.
 */
package axon.proto;

import app.proto.codec.HttpRequestAdapter;
import app.proto.codec.HttpRequestBuilder;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.Map;

import okio.ByteString;

public final class HttpRequest extends Message<HttpRequest, HttpRequestBuilder> {
  public static final ProtoAdapter<HttpRequest> ADAPTER = new HttpRequestAdapter();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_METHOD = "";

  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_BODY = "";

  public final String method;

  public final String url;

  /**
   * Holds an immutable copy of the map passed in; newBuilder gives the builder its own mutable
   * copy, so edits there leave this request unchanged.
   */
  public final Map<String, String> headers;

  public final String body;

  public HttpRequest(String method, String url, Map<String, String> headers, String body) {
    this(method, url, headers, body, ByteString.EMPTY);
  }

  /**
   * The method, URL and body are stored unchanged; the DEFAULT_ constants are not applied here, so
   * a null stays null.
   */
  public HttpRequest(String method, String url, Map<String, String> headers, String body,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.method = method;
    this.url = url;
    this.headers = Internal.immutableCopyOf("headers", headers);
    this.body = body;
  }

  @Override
  public HttpRequestBuilder newBuilder() {
    HttpRequestBuilder builder = new HttpRequestBuilder();
    builder.method = method;
    builder.url = url;
    builder.headers = Internal.copyOf("headers", headers);
    builder.body = body;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output holds no field values, so toString never shows the headers or the body.
    return HttpRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
