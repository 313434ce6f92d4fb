/*
 * Defines eighteen content kinds with wire numbers 0 to 17, in declaration order: agent and user
 * text, thinking, task data, files and images, forms, tool confirmations, follow-ups and a final
 * catch-all. A Wire adapter lets them be encoded as message fields.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ContentKind implements WireEnum {
  VAR_CONTENT_KIND_AGENT_TEXT(0),
  VAR_CONTENT_KIND_USER_TEXT(1),
  VAR_CONTENT_KIND_THINKING(2),
  VAR_CONTENT_KIND_TASK_DATA(3),
  VAR_CONTENT_KIND_ACTION_TASK(4),
  VAR_CONTENT_KIND_FILES(5),
  VAR_CONTENT_KIND_MOBILE_INBOX(6),
  VAR_CONTENT_KIND_FILE_SELECT_RANGE(7),
  VAR_CONTENT_KIND_IMAGE(8),
  VAR_CONTENT_KIND_FILE(9),
  VAR_CONTENT_KIND_SHOW_FORM(10),
  VAR_CONTENT_KIND_FORM_SUBMISSION(11),
  VAR_CONTENT_KIND_FORM_SKIP(12),
  VAR_CONTENT_KIND_PAGE_REMIX(13),
  VAR_CONTENT_KIND_TOOL_CONFIRMATION(14),
  VAR_CONTENT_KIND_TOOL_CONFIRMATION_RESPONSE(15),
  VAR_CONTENT_KIND_FOLLOWUP(16),
  /**
   * OTHER takes the last number, 17. A new kind added after it would need number 18 and a matching
   * case in fromValue.
   */
  VAR_CONTENT_KIND_OTHER(17);

  public static final ProtoAdapter<ContentKind> ADAPTER = ProtoAdapter.newEnumAdapter(ContentKind.class);

  private final int value;

  private ContentKind(int value) {
    this.value = value;
  }

  /**
   * Each number from 0 to 17 maps to the constant declared at that position, and any other number
   * returns null. For example, 14 gives TOOL_CONFIRMATION and 15 gives TOOL_CONFIRMATION_RESPONSE.
   */
  public static ContentKind fromValue(int value) {
    switch(value) {
      case 0: return VAR_CONTENT_KIND_AGENT_TEXT;
      case 1: return VAR_CONTENT_KIND_USER_TEXT;
      case 2: return VAR_CONTENT_KIND_THINKING;
      case 3: return VAR_CONTENT_KIND_TASK_DATA;
      case 4: return VAR_CONTENT_KIND_ACTION_TASK;
      case 5: return VAR_CONTENT_KIND_FILES;
      case 6: return VAR_CONTENT_KIND_MOBILE_INBOX;
      case 7: return VAR_CONTENT_KIND_FILE_SELECT_RANGE;
      case 8: return VAR_CONTENT_KIND_IMAGE;
      case 9: return VAR_CONTENT_KIND_FILE;
      case 10: return VAR_CONTENT_KIND_SHOW_FORM;
      case 11: return VAR_CONTENT_KIND_FORM_SUBMISSION;
      case 12: return VAR_CONTENT_KIND_FORM_SKIP;
      case 13: return VAR_CONTENT_KIND_PAGE_REMIX;
      case 14: return VAR_CONTENT_KIND_TOOL_CONFIRMATION;
      case 15: return VAR_CONTENT_KIND_TOOL_CONFIRMATION_RESPONSE;
      case 16: return VAR_CONTENT_KIND_FOLLOWUP;
      case 17: return VAR_CONTENT_KIND_OTHER;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
