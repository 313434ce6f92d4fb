/*
 * Lists the states a notice can be in, each bound to a fixed protobuf int from 0 to 5; ADAPTER
 * turns constants into those ints and back.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NoticeStatus implements WireEnum {
  VAR_NOTICE_STATUS_NORMAL(0),

  VAR_NOTICE_STATUS_COMMENT_DELETED(1),

  VAR_NOTICE_STATUS_COMMENT_FINISH(2),

  VAR_NOTICE_STATUS_WHOLE_COMMENT_FINISH(3),

  VAR_NOTICE_STATUS_FINISH_TO_REOPEN(4),

  VAR_NOTICE_STATUS_REOPEN_TO_FINISH(5);

  public static final ProtoAdapter<NoticeStatus> ADAPTER = ProtoAdapter.newEnumAdapter(NoticeStatus.class);

  /**
   * Wire number returned by getValue and written when the enum is encoded.
   */
  private final int value;

  NoticeStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static NoticeStatus fromValue(int value) {
    // Each case mirrors a constructor value, so 3 yields VAR_NOTICE_STATUS_WHOLE_COMMENT_FINISH,
    // while 6 or -1 fall through to null.
    switch (value) {
      case 0: return VAR_NOTICE_STATUS_NORMAL;
      case 1: return VAR_NOTICE_STATUS_COMMENT_DELETED;
      case 2: return VAR_NOTICE_STATUS_COMMENT_FINISH;
      case 3: return VAR_NOTICE_STATUS_WHOLE_COMMENT_FINISH;
      case 4: return VAR_NOTICE_STATUS_FINISH_TO_REOPEN;
      case 5: return VAR_NOTICE_STATUS_REOPEN_TO_FINISH;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
