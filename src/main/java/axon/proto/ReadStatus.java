/*
 * Two-state read marker for protobuf: unread encodes as 0 and read as 1. fromValue gives null for
 * any other number, such as 2.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ReadStatus implements WireEnum {
  VAR_READ_STATUS_UNREAD(0),

  VAR_READ_STATUS_READ(1);

  public static final ProtoAdapter<ReadStatus> ADAPTER = ProtoAdapter.newEnumAdapter(ReadStatus.class);

  private final int value;

  ReadStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static ReadStatus fromValue(int value) {
    switch (value) {
      case 0: return VAR_READ_STATUS_UNREAD;
      case 1: return VAR_READ_STATUS_READ;
      default: return null;
    }
  }
}
