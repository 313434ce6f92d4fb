/*
 * Immutable protobuf message of four page strings: token, id, title and URL. The short constructor
 * adds empty unknown fields, the long one passes them to the superclass, and newBuilder copies
 * every field into a PageInfoBuilder2 for edited copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageInfoBuilder2;
import app.proto.codec.PageInfoAdapter;

import okio.ByteString;

public final class PageInfo extends Message<PageInfo, PageInfoBuilder2> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PageInfo> ADAPTER = new PageInfoAdapter(FieldEncoding.LENGTH_DELIMITED, PageInfo.class);

  /**
   * Empty-string defaults for encoding. A field the caller leaves null stays null here, not "".
   */
  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_PAGE_URL = "";

  public final String page_token;

  public final String page_id;

  public final String title;

  public final String page_url;

  public PageInfo(String page_token, String page_id, String title, String page_url) {
    this(page_token, page_id, title, page_url, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash, so the page title and URL never appear in this text.
    return PageInfo.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public PageInfo(String page_token, String page_id, String title, String page_url,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this.page_id = page_id;
    this.title = title;
    this.page_url = page_url;
  }

  @Override
  public PageInfoBuilder2 newBuilder() {
    PageInfoBuilder2 builder = new PageInfoBuilder2();
    builder.pageToken = page_token;
    builder.pageId = page_id;
    builder.title = title;
    builder.pageUrl = page_url;
    // Unknown fields go along, so a rebuilt message still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
