/*
 * Immutable protobuf message for one memo tag, holding its name, id and type as strings and
 * encoded by ResourceMemoTagAdapter.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResourceMemoTagBuilder;
import app.proto.codec.ResourceMemoTagAdapter;

import okio.ByteString;

public final class ResourceMemoTag extends Message<ResourceMemoTag, ResourceMemoTagBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ResourceMemoTag> ADAPTER = new ResourceMemoTagAdapter(FieldEncoding.LENGTH_DELIMITED, ResourceMemoTag.class);

  /**
   * Each of the three string fields defaults to the empty string.
   */
  public static final String DEFAULT_TAG_NAME = "";

  public static final String DEFAULT_TAG_ID = "";

  public static final String DEFAULT_TAG_TYPE = "";

  public final String tag_name;

  public final String tag_id;

  public final String tag_type;

  public ResourceMemoTag(String tag_name, String tag_id, String tag_type) {
    this(tag_name, tag_id, tag_type, ByteString.EMPTY);
  }

  public ResourceMemoTag(String tag_name, String tag_id, String tag_type, ByteString unknownFields) {
    // The unknown bytes kept here come back out through unknownFields() in newBuilder, so tags
    // decoded from data with extra fields keep them.
    super(ADAPTER, unknownFields);
    this.tag_name = tag_name;
    this.tag_id = tag_id;
    this.tag_type = tag_type;
  }

  @Override
  public ResourceMemoTagBuilder newBuilder() {
    // snake_case message fields map to camelCase builder fields: tag_name to tagName, tag_id to
    // tagId and tag_type to tagType.
    ResourceMemoTagBuilder builder = new ResourceMemoTagBuilder();
    builder.tagName = tag_name;
    builder.tagId = tag_id;
    builder.tagType = tag_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ResourceMemoTag.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
