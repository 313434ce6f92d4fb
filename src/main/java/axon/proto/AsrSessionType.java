/*
 * Wire enum for four ASR session kinds numbered 0 to 3: recording, meeting, and their flash-note
 * variants. RECORDING, the 0 value, is the default session_type in AsrTimeline and
 * AudioBackupFileInfo.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AsrSessionType
    implements WireEnum {
  VAR_ASR_SESSION_TYPE_RECORDING(0),
  VAR_ASR_SESSION_TYPE_MEETING(1),
  VAR_ASR_SESSION_TYPE_FLASH_NOTE_RECORDING(2),
  VAR_ASR_SESSION_TYPE_FLASH_NOTE_MEETING(3);

  public static final ProtoAdapter<AsrSessionType> ADAPTER = ProtoAdapter.newEnumAdapter(AsrSessionType.class);

  private final int value;

  private AsrSessionType(int value) {
    this.value = value;
  }

  public static AsrSessionType fromValue(int value) {
    switch (value) {
      case 0: return VAR_ASR_SESSION_TYPE_RECORDING;
      case 1: return VAR_ASR_SESSION_TYPE_MEETING;
      case 2: return VAR_ASR_SESSION_TYPE_FLASH_NOTE_RECORDING;
      case 3: return VAR_ASR_SESSION_TYPE_FLASH_NOTE_MEETING;
      // Out-of-range numbers, e.g. 4, give null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
