/*
 * Lists the kinds of notice event, each bound to a protobuf int from 0 to 10: adding a comment,
 * reply or reaction, finishing or reopening a comment, a page share mention and an admin
 * announcement. ADAPTER turns constants into those ints and back.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NoticeType implements WireEnum {
  VAR_NOTICE_TYPE_UNKNOWN(0),

  VAR_NOTICE_TYPE_ADD_COMMENT(1),

  VAR_NOTICE_TYPE_ADD_REPLY(2),

  VAR_NOTICE_TYPE_FINISH_COMMENT(3),

  VAR_NOTICE_TYPE_REOPEN_COMMENT(4),

  VAR_NOTICE_TYPE_ADD_REACTION(5),

  VAR_NOTICE_TYPE_ADD_WHOLE_COMMENT(6),

  VAR_NOTICE_TYPE_SHARE_PAGE_MENTION(7),

  VAR_NOTICE_TYPE_ADMIN_ANNOUNCEMENT(8),

  VAR_NOTICE_TYPE_FINISH_WHOLE_COMMENT(9),

  VAR_NOTICE_TYPE_REOPEN_WHOLE_COMMENT(10);

  public static final ProtoAdapter<NoticeType> ADAPTER = ProtoAdapter.newEnumAdapter(NoticeType.class);

  private final int value;

  NoticeType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static NoticeType fromValue(int value) {
    // Each case mirrors a constructor value, so 9 returns VAR_NOTICE_TYPE_FINISH_WHOLE_COMMENT. An
    // input of 11 or any negative number returns null, so callers that decode stored ints must
    // handle a null result.
    switch (value) {
      case 0: return VAR_NOTICE_TYPE_UNKNOWN;
      case 1: return VAR_NOTICE_TYPE_ADD_COMMENT;
      case 2: return VAR_NOTICE_TYPE_ADD_REPLY;
      case 3: return VAR_NOTICE_TYPE_FINISH_COMMENT;
      case 4: return VAR_NOTICE_TYPE_REOPEN_COMMENT;
      case 5: return VAR_NOTICE_TYPE_ADD_REACTION;
      case 6: return VAR_NOTICE_TYPE_ADD_WHOLE_COMMENT;
      case 7: return VAR_NOTICE_TYPE_SHARE_PAGE_MENTION;
      case 8: return VAR_NOTICE_TYPE_ADMIN_ANNOUNCEMENT;
      case 9: return VAR_NOTICE_TYPE_FINISH_WHOLE_COMMENT;
      case 10: return VAR_NOTICE_TYPE_REOPEN_WHOLE_COMMENT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
