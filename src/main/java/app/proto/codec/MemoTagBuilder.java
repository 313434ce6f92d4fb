/*
 * Builds a memo tag from name, id and type strings, all three required. Build throws naming
 * whichever are null, and otherwise carries the collected unknown fields into the message.
 */
package app.proto.codec;

import axon.proto.MemoTag;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MemoTagBuilder extends Message.Builder<MemoTag, MemoTagBuilder> {
  public String tagName;

  public String tagId;

  public String tagType;

  public MemoTagBuilder() {
  }

  @Override
  public MemoTag build() {
    if (tagName == null || tagId == null || tagType == null) {
      throw Internal.missingRequiredFields(tagName, "tag_name", tagId, "tag_id", tagType, "tag_type");
    }
    return new MemoTag(tagName, tagId, tagType, super.buildUnknownFields());
  }
}
