/*
 * Immutable protobuf message of page metadata: id, token, title, an integer sub type and the
 * creator's name. ADAPTER reads and writes the wire form. newBuilder carries each field and the
 * unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PageMetaBuilder;
import app.proto.codec.PageMetaAdapter;

import okio.ByteString;

public final class PageMeta extends Message<PageMeta, PageMetaBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PageMeta> ADAPTER = new PageMetaAdapter(FieldEncoding.LENGTH_DELIMITED, PageMeta.class);

  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  /**
   * sub_type is a plain Integer with a zero default, so any int is accepted and no enum check
   * happens here.
   */
  public static final Integer DEFAULT_SUB_TYPE = 0;

  public static final String DEFAULT_CREATOR_NAME = "";

  public final String page_id;

  public final String page_token;

  public final String title;

  public final Integer sub_type;

  public final String creator_name;

  public PageMeta(String page_id, String page_token, String title, Integer sub_type,
      String creator_name) {
    // Built in code, so unknown fields start empty.
    this(page_id, page_token, title, sub_type, creator_name, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return PageMeta.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public PageMeta(String page_id, String page_token, String title, Integer sub_type,
      String creator_name, ByteString unknownFields) {
    // The superclass keeps unknownFields, letting fields not declared here survive a decode and
    // re-encode.
    super(ADAPTER, unknownFields);
    this.page_id = page_id;
    this.page_token = page_token;
    this.title = title;
    this.sub_type = sub_type;
    this.creator_name = creator_name;
  }

  @Override
  public PageMetaBuilder newBuilder() {
    PageMetaBuilder builder = new PageMetaBuilder();
    builder.pageId = page_id;
    builder.pageToken = page_token;
    builder.title = title;
    builder.subType = sub_type;
    builder.creatorName = creator_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
