/*
 * Immutable protobuf message that describes a voice chat page by token, title, URL and creation
 * time. ADAPTER encodes and decodes it. newBuilder copies the four fields and the unknown fields
 * into a builder, so a changed copy can be rebuilt.
 */
package axon.proto;

import app.proto.codec.VoiceChatPageInfoAdapter;
import app.proto.codec.VoiceChatPageInfoBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Wire message; fields in tag order, the molten context at tag 255.
 */
public final class VoiceChatPageInfo extends Message<VoiceChatPageInfo, VoiceChatPageInfoBuilder> {
  public static final ProtoAdapter<VoiceChatPageInfo> ADAPTER = new VoiceChatPageInfoAdapter(FieldEncoding.LENGTH_DELIMITED, VoiceChatPageInfo.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_PAGE_URL = "";

  /**
   * Like the string defaults, this is a reference value. The constructors store a null created_at
   * as given.
   */
  public static final Long DEFAULT_CREATED_AT = 0L;

  public final String page_token;

  public final String title;

  public final String page_url;

  public final Long created_at;

  public VoiceChatPageInfo(String page_token, String title, String page_url, Long created_at) {
    // Messages built in code start with no unknown fields.
    this(page_token, title, page_url, created_at, ByteString.EMPTY);
  }

  public VoiceChatPageInfo(String page_token, String title, String page_url, Long created_at, ByteString unknownFields) {
    // The unknown bytes go to the base class with ADAPTER so that re-encoding writes them back.
    super(ADAPTER, unknownFields);
    this.page_token = page_token;
    this.title = title;
    this.page_url = page_url;
    this.created_at = created_at;
  }

  @Override
  public VoiceChatPageInfoBuilder newBuilder() {
    VoiceChatPageInfoBuilder builder = new VoiceChatPageInfoBuilder();
    // The builder uses camel-case names: pageToken, pageUrl and createdAt.
    builder.pageToken = page_token;
    builder.title = title;
    builder.pageUrl = page_url;
    builder.createdAt = created_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values never appear, only the class name and hash code.
    return VoiceChatPageInfo.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
