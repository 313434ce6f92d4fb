/*
 * Assembles an ActiveStream in which messageId and generateId are required and sequence is
 * optional, so build may pass a null sequence.
 */
package app.proto.codec;

import axon.proto.ActiveStream;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final
class ActiveStreamBuilder extends Message.Builder<ActiveStream, ActiveStreamBuilder> {
  public String messageId;

  public String generateId;

  public Integer sequence;

  public ActiveStreamBuilder() {
  }

  @Override
  public ActiveStream build() {
    if (messageId == null
        || generateId == null) {
      // Each value is paired with its proto field name, so the thrown exception names every
      // missing one, for example "message_id" when only messageId is unset.
      throw Internal.missingRequiredFields(messageId, "message_id",
          generateId, "generate_id");
    }
    return new ActiveStream(messageId, generateId, sequence, buildUnknownFields());
  }
}
