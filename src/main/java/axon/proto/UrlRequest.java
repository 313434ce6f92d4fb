/*
 * A Wire protobuf message holding a url string and a _molten_ctx byte string. ADAPTER encodes and
 * decodes it. newBuilder copies both fields and the unknown fields into a UrlParamsBuilder so a
 * changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UrlParamsBuilder;
import app.proto.codec.UrlRequestAdapter;

import okio.ByteString;

public final class UrlRequest extends Message<UrlRequest, UrlParamsBuilder> {
  public static final ProtoAdapter<UrlRequest> ADAPTER = new UrlRequestAdapter(FieldEncoding.LENGTH_DELIMITED,UrlRequest.class);

  public static final String DEFAULT_URL = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  private static final long serialVersionUID = 0L;

  public final String url;

  public final ByteString _molten_ctx;

  public UrlRequest(String url, ByteString moltenCtx) {
    // Passes ByteString.EMPTY as the unknown fields.
    this(url, moltenCtx, ByteString.EMPTY);
  }

  public UrlRequest(String url, ByteString moltenCtx, ByteString unknownFields) {
    // super keeps ADAPTER and the unknown fields. url and context are stored as given, and a null
    // url is not replaced by DEFAULT_URL.
    super(ADAPTER, unknownFields);
    this.url = url;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public UrlParamsBuilder newBuilder() {
    UrlParamsBuilder builder = new UrlParamsBuilder();
    builder.url = url;
    builder.moltenCtx = _molten_ctx;
    // Keeps the unknown fields so rebuilding preserves them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The result contains the class name and hash code, not the url.
    return UrlRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

}
