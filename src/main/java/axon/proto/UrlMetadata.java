/*
 * Holds six strings about a web page as an immutable Wire message: url, title, description,
 * content, image and icon. UrlMetadataAdapter encodes it. All six fields default to empty strings.
 * newBuilder moves them into a UrlMetadataBuilder under that builder's own field names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UrlMetadataBuilder;
import app.proto.codec.UrlMetadataAdapter;

import okio.ByteString;

public final class UrlMetadata extends Message<UrlMetadata, UrlMetadataBuilder> {
  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_WEB_DESCRIPTION = "";

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_IMAGE = "";

  public static final String DEFAULT_ICON = "";

  private static final long serialVersionUID = 0L;

  /**
   * Encoding and decoding go through UrlMetadataAdapter with length-delimited encoding.
   */
  public static final ProtoAdapter<UrlMetadata> ADAPTER = new UrlMetadataAdapter(FieldEncoding.LENGTH_DELIMITED, UrlMetadata.class);

  public final String url;

  public final String title;

  public final String web_description;

  public final String content;

  public final String image;

  public final String icon;

  public UrlMetadata(String url, String title, String web_description, String content, String image, String icon) {
    this(url, title, web_description, content, image, icon, ByteString.EMPTY);
  }

  public UrlMetadata(String url, String title, String web_description, String content, String image, String icon, ByteString unknownFields) {
    // Each string is stored as given. Null is not replaced with the empty default.
    super(ADAPTER, unknownFields);
    this.url = url;
    this.title = title;
    this.web_description = web_description;
    this.content = content;
    this.image = image;
    this.icon = icon;
  }

  @Override
  public UrlMetadataBuilder newBuilder() {
    UrlMetadataBuilder builder = new UrlMetadataBuilder();
    // The fields are copied in declared order, not by matching names. Code reading or changing
    // either side must keep this pairing.
    builder.url = url;
    builder.title = title;
    // web_description goes to description.
    builder.description = web_description;
    // content goes to builder.imageUrl, image to siteName and icon to author. The builder names do
    // not match the message field names.
    builder.imageUrl = content;
    builder.siteName = image;
    builder.author = icon;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, never the page content.
    return UrlMetadata.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
