/*
 * Immutable Wire message carrying a tag_id string and opaque _molten_ctx bytes. ADAPTER encodes
 * and decodes it. newBuilder copies both values and the unknown fields into a TagIdParamsBuilder
 * for building an edited copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TagIdParamsBuilder;
import app.proto.codec.TagParamsAdapter;

import okio.ByteString;

public final class TagIdParams extends Message<TagIdParams, TagIdParamsBuilder> {
  /**
   * Codec shared by all instances and given to Message via super.
   */
  public static final ProtoAdapter<TagIdParams> ADAPTER = new TagParamsAdapter(FieldEncoding.LENGTH_DELIMITED, TagIdParams.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TAG_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String tag_id;

  public final ByteString _molten_ctx;

  public TagIdParams(String tag_id, ByteString _molten_ctx) {
    // For messages built locally, so there are no unknown fields.
    this(tag_id, _molten_ctx, ByteString.EMPTY);
  }

  public TagIdParams(String tag_id, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tag_id = tag_id;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TagIdParamsBuilder newBuilder() {
    TagIdParamsBuilder builder = new TagIdParamsBuilder();
    builder.tagId = tag_id;
    builder.moltenCtx = _molten_ctx;
    // Keeps tags unknown to this class across a rebuild and re-encode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hex hash; the tag id does not appear.
    return TagIdParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
