/*
 * Immutable Wire message pairing a link_url string with an opaque _molten_ctx payload. The static
 * ADAPTER encodes it, and newBuilder copies it into a LinkUrlRequestBuilder for modified copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LinkUrlRequestBuilder;
import app.proto.codec.LinkUrlParamsAdapter;

import okio.ByteString;

public final class FuncParamsX6e7d7117471522b0 extends Message<FuncParamsX6e7d7117471522b0, LinkUrlRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX6e7d7117471522b0> ADAPTER = new LinkUrlParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX6e7d7117471522b0.class);

  /**
   * The constructors do not fall back to this empty string, so link_url is null when null is
   * passed.
   */
  public static final String DEFAULT_LINK_URL = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String link_url;

  public final ByteString _molten_ctx;

  public FuncParamsX6e7d7117471522b0(String link_url, ByteString _molten_ctx) {
    this(link_url, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX6e7d7117471522b0(String link_url, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.link_url = link_url;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public LinkUrlRequestBuilder newBuilder() {
    LinkUrlRequestBuilder builder = new LinkUrlRequestBuilder();
    builder.linkUrl = link_url;
    // Here the builder field is moltenContext, unlike the moltenCtx name used by several sibling
    // builders.
    builder.moltenContext = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hex hashCode, so field values such as link_url never
    // appear in the string.
    return FuncParamsX6e7d7117471522b0.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
