/*
 * Immutable Wire message reporting a request's outcome: request id, a Boolean success flag, result
 * JSON text, error text and opaque _molten_ctx bytes. ADAPTER encodes and decodes it. newBuilder
 * copies all values into a RequestResultParamsBuilder under different names: result_json goes into
 * message and error goes into result.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RequestResultParamsBuilder;
import app.proto.codec.CallResultParamsAdapter;

import okio.ByteString;

public final class RequestResultParams extends Message<RequestResultParams, RequestResultParamsBuilder> {
  /**
   * Codec shared by all instances, handed over via super.
   */
  public static final ProtoAdapter<RequestResultParams> ADAPTER = new CallResultParamsAdapter(FieldEncoding.LENGTH_DELIMITED, RequestResultParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_REQUEST_ID = "";

  /**
   * The declared default for success is false.
   */
  public static final Boolean DEFAULT_SUCCESS = Boolean.FALSE;

  public static final String DEFAULT_RESULT_JSON = "";

  public static final String DEFAULT_ERROR = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String request_id;

  /**
   * A boxed Boolean, so null is possible as well as true and false.
   */
  public final Boolean success;

  public final String result_json;

  public final String error;

  public final ByteString _molten_ctx;

  public RequestResultParams(String request_id, Boolean success, String result_json, String error,
      ByteString _molten_ctx) {
    // Delegates with no unknown fields; all five values are stored as passed.
    this(request_id, success, result_json, error, _molten_ctx, ByteString.EMPTY);
  }

  public RequestResultParams(String request_id, Boolean success, String result_json, String error,
      ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_id = request_id;
    this.success = success;
    this.result_json = result_json;
    this.error = error;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public RequestResultParamsBuilder newBuilder() {
    RequestResultParamsBuilder builder = new RequestResultParamsBuilder();
    builder.requestId = request_id;
    builder.success = success;
    // In the builder, the JSON text is held in message.
    builder.message = result_json;
    // In the builder, the error text is held in result.
    builder.result = error;
    builder.moltenCtx = _molten_ctx;
    // Keeps unmodelled tags for the re-encoded copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Class name and hex hash only, so neither the JSON nor the error text is printed.
    return RequestResultParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
