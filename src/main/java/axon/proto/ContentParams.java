/*
 * Immutable Wire protobuf message wrapping a SkillContent value and molten context bytes.
 * Construction passes ADAPTER and the unknown fields to Message first, then assigns the two final
 * fields, and newBuilder reverses this into a ContentBuilder.
 */
package axon.proto;

import app.proto.codec.ContentBuilder;
import app.proto.codec.SkillContentFuncParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

/**
 * Params that carry skill content.
 */
public final class ContentParams extends Message<ContentParams, ContentBuilder> {
  /**
   * Fixed serialization id, since Wire messages are Serializable.
   */
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ContentParams> ADAPTER =
      new SkillContentFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ContentParams.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Skill content.
   */
  public final SkillContent content;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public ContentParams(SkillContent content, ByteString _molten_ctx) {
    // No unknown fields for messages created directly in code.
    this(content, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return ContentParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param content Skill content.
   * @param _molten_ctx Molten context data.
   */
  public ContentParams(SkillContent content, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ContentBuilder newBuilder() {
    ContentBuilder builder = new ContentBuilder();
    builder.content = content;
    builder.moltenCtx = _molten_ctx;
    // Without this step the builder would lose fields that were present in the encoded data but
    // are not declared here.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
