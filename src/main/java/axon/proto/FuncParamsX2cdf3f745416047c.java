/*
 * Holds an immutable record of an HttpResponse and a _molten_ctx byte string, with
 * FuncParamsHttpResponseAdapter as its protobuf adapter. newBuilder copies both values and the
 * unknown fields into an HttpResponseParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsHttpResponseAdapter;
import app.proto.codec.HttpResponseParamsBuilder;

import okio.ByteString;

public final class FuncParamsX2cdf3f745416047c extends Message<FuncParamsX2cdf3f745416047c, HttpResponseParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX2cdf3f745416047c> ADAPTER = new FuncParamsHttpResponseAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX2cdf3f745416047c.class);

  /**
   * Only the context has a DEFAULT_ constant; response has none and is stored exactly as passed,
   * null included.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final HttpResponse response;

  public final ByteString _molten_ctx;

  public FuncParamsX2cdf3f745416047c(HttpResponse response, ByteString _molten_ctx) {
    this(response, _molten_ctx, ByteString.EMPTY);
  }

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX2cdf3f745416047c.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX2cdf3f745416047c(HttpResponse response, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.response = response;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public HttpResponseParamsBuilder newBuilder() {
    HttpResponseParamsBuilder builder = new HttpResponseParamsBuilder();
    // The same HttpResponse reference is handed over, so the builder and this message share one
    // object.
    builder.response = response;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
