/*
 * Wire builder for TagIdParams. build throws when tagId is null and otherwise passes tagId, the
 * optional moltenCtx and the base builder's unknown fields to the constructor.
 */
package app.proto.codec;

import axon.proto.TagIdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TagIdParamsBuilder extends Message.Builder<TagIdParams, TagIdParamsBuilder> {
  public String tagId;

  public ByteString moltenCtx;

  public TagIdParamsBuilder() {
  }

  @Override
  public TagIdParams build() {
    if (tagId == null) {
      throw Internal.missingRequiredFields(tagId, "tag_id");
    }
    return new TagIdParams(tagId, moltenCtx, super.buildUnknownFields());
  }
}
