/*
 * Wire enum of seven ASR connection states numbered 0 to 6, from CONNECTING through ERROR, encoded
 * by the shared enum ADAPTER as the int that getValue returns.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AsrConnectionState
    implements WireEnum {
  VAR_ASR_CONNECTION_STATE_CONNECTING(0),
  VAR_ASR_CONNECTION_STATE_CONNECTED(1),
  VAR_ASR_CONNECTION_STATE_RECONNECTING(2),
  VAR_ASR_CONNECTION_STATE_CLOSING(3),
  VAR_ASR_CONNECTION_STATE_DISCONNECTED(4),
  VAR_ASR_CONNECTION_STATE_CLOSED(5),
  VAR_ASR_CONNECTION_STATE_ERROR(6);

  public static final ProtoAdapter<AsrConnectionState> ADAPTER = ProtoAdapter.newEnumAdapter(AsrConnectionState.class);

  private final int value;

  private AsrConnectionState(int value) {
    this.value = value;
  }

  /**
   * Maps a wire number back to its constant, e.g. 4 gives DISCONNECTED and 6 gives ERROR; numbers
   * outside 0 to 6, negatives included, fall to the default branch and give null.
   */
  public static AsrConnectionState fromValue(int value) {
    switch (value) {
      case 0: return VAR_ASR_CONNECTION_STATE_CONNECTING;
      case 1: return VAR_ASR_CONNECTION_STATE_CONNECTED;
      case 2: return VAR_ASR_CONNECTION_STATE_RECONNECTING;
      case 3: return VAR_ASR_CONNECTION_STATE_CLOSING;
      case 4: return VAR_ASR_CONNECTION_STATE_DISCONNECTED;
      case 5: return VAR_ASR_CONNECTION_STATE_CLOSED;
      case 6: return VAR_ASR_CONNECTION_STATE_ERROR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
