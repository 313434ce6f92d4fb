/*
 * Lists the reactions a message can receive, each tied to a protobuf number. ADAPTER gives them
 * their wire form, getValue returns the stored number, and fromValue maps a number back to a
 * constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MessageReactionType implements WireEnum {
  VAR_MESSAGE_REACTION_TYPE_LIKE(0),

  VAR_MESSAGE_REACTION_TYPE_DISLIKE(1),

  VAR_MESSAGE_REACTION_TYPE_NONE(2);

  public static final ProtoAdapter<MessageReactionType> ADAPTER = ProtoAdapter.newEnumAdapter(MessageReactionType.class);

  private final int value;

  private MessageReactionType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static MessageReactionType fromValue(int value) {
    switch (value) {
      case 0: return VAR_MESSAGE_REACTION_TYPE_LIKE;
      case 1: return VAR_MESSAGE_REACTION_TYPE_DISLIKE;
      case 2: return VAR_MESSAGE_REACTION_TYPE_NONE;
      // Any number outside 0 to 2, such as 3 or -1, gives null instead of throwing.
      default: return null;
    }
  }
}
