/*
 * Lists the send states of a message, each tied to a protobuf number. ADAPTER gives them their
 * wire form, getValue returns the number, and fromValue maps a number back to a constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MessageSendStatus implements WireEnum {
  VAR_MESSAGE_SEND_STATUS_NONE(0),

  VAR_MESSAGE_SEND_STATUS_SENDING(1),

  VAR_MESSAGE_SEND_STATUS_FAILED(2);

  public static final ProtoAdapter<MessageSendStatus> ADAPTER = ProtoAdapter.newEnumAdapter(MessageSendStatus.class);

  private final int value;

  private MessageSendStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static MessageSendStatus fromValue(int value) {
    switch (value) {
      case 0: return VAR_MESSAGE_SEND_STATUS_NONE;
      case 1: return VAR_MESSAGE_SEND_STATUS_SENDING;
      case 2: return VAR_MESSAGE_SEND_STATUS_FAILED;
      // Numbers other than 0, 1 and 2 give null, so callers get no constant for them.
      default: return null;
    }
  }
}
