/*
 * Collects the six fields of a MemoryItem and builds the message, refusing while any one of them
 * is null.
 */
package app.proto.codec;

import axon.proto.MemoryItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MemoryItemBuilder extends Message.Builder<MemoryItem, MemoryItemBuilder> {
  public String id;

  public String userId;

  public String content;

  public String source;

  public Long createdAt;

  public Long updatedAt;

  @Override
  public MemoryItem build() {
    // Every field is required: an item missing both timestamps throws one exception that names
    // "created_at" and "updated_at".
    if (id == null || userId == null || content == null || source == null || createdAt == null || updatedAt == null) {
      throw Internal.missingRequiredFields(id, "id", userId, "user_id", content, "content", source, "source", createdAt, "created_at", updatedAt, "updated_at");
    }
    return new MemoryItem(id, userId, content, source, createdAt, updatedAt, buildUnknownFields());
  }
}
