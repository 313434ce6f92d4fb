/*
 * Immutable Wire protobuf message holding a share URL string and molten context bytes. Message
 * gets ADAPTER and the unknown fields first, the constructor then stores both values, and
 * newBuilder copies them into a ShareUrlBuilder.
 */
package axon.proto;

import app.proto.codec.ShareUrlBuilder;
import app.proto.codec.ShareUrlParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class ShareUrlParams extends Message<ShareUrlParams, ShareUrlBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ShareUrlParams> ADAPTER =
      new ShareUrlParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ShareUrlParams.class);

  /**
   * Empty-string default for share_url.
   */
  public static final String DEFAULT_SHARE_URL = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Share URL.
   */
  public final String share_url;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public ShareUrlParams(String share_url, ByteString _molten_ctx) {
    this(share_url, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // The URL itself is kept out of toString output; only the class name and hex hashCode appear.
    return ShareUrlParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param share_url Share URL.
   * @param _molten_ctx Molten context data.
   */
  public ShareUrlParams(String share_url, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.share_url = share_url;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ShareUrlBuilder newBuilder() {
    ShareUrlBuilder builder = new ShareUrlBuilder();
    // This builder uses the snake_case name share_url, unlike the camelCase field names on the
    // other builders.
    builder.share_url = share_url;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
