/*
 * Immutable Wire message for one piece of a message's content. It holds a ContentKind, several
 * text fields and a list of AxonMessageFile. It also holds single nested parts: task info, an
 * action task, a flash note, one file, form data, a tool confirmation, its response and a
 * follow-up. Nothing here checks that kind matches the parts that are set, and every part is
 * stored as passed, nulls included. ADAPTER handles encoding, and newBuilder copies every value
 * into an AxonContentItemBuilder under different names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AxonContentItemBuilder;
import app.proto.codec.AxonMessageContentItemAdapter;

import java.util.List;

import okio.ByteString;

public final class AxonMessageContentItem extends Message<AxonMessageContentItem, AxonContentItemBuilder> {
  public static final ProtoAdapter<AxonMessageContentItem> ADAPTER = new AxonMessageContentItemAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonMessageContentItem.class);

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields. The constructors don't substitute them for null.
   */
  public static final ContentKind DEFAULT_KIND = ContentKind.VAR_CONTENT_KIND_AGENT_TEXT;

  public static final String DEFAULT_ORIGIN_KIND = "";

  public static final String DEFAULT_DATA = "";

  public static final String DEFAULT_THINKING_TITLE = "";

  public static final String DEFAULT_REF_TEXT = "";

  public final ContentKind kind;

  public final String origin_kind;

  public final String data;

  public final String thinking_title;

  public final AxonTaskInfo task_info;

  public final ActionTaskContent action_task;

  /**
   * The only list field, held as an immutable copy.
   */
  public final List<AxonMessageFile> files;

  public final FlashNote note_data;

  public final String ref_text;

  /**
   * A single file, separate from the files list.
   */
  public final AxonMessageFile file_info;

  public final AxonFormData form_data;

  public final AxonToolConfirmation tool_confirmation;

  public final AxonToolConfirmationResponse tool_confirmation_response;

  public final AxonFollowUp follow_up;

  public AxonMessageContentItem(ContentKind kind, String origin_kind, String data,
      String thinking_title, AxonTaskInfo task_info, ActionTaskContent action_task,
      List<AxonMessageFile> files, FlashNote note_data, String ref_text,
      AxonMessageFile file_info, AxonFormData form_data,
      AxonToolConfirmation tool_confirmation,
      AxonToolConfirmationResponse tool_confirmation_response, AxonFollowUp follow_up) {
    // Delegates with ByteString.EMPTY, so the item starts with no unknown fields.
    this(kind, origin_kind, data, thinking_title, task_info, action_task, files, note_data, ref_text, file_info, form_data, tool_confirmation, tool_confirmation_response, follow_up, ByteString.EMPTY);
  }

  public AxonMessageContentItem(ContentKind kind, String origin_kind, String data,
      String thinking_title, AxonTaskInfo task_info, ActionTaskContent action_task,
      List<AxonMessageFile> files, FlashNote note_data, String ref_text,
      AxonMessageFile file_info, AxonFormData form_data,
      AxonToolConfirmation tool_confirmation,
      AxonToolConfirmationResponse tool_confirmation_response, AxonFollowUp follow_up,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.kind = kind;
    this.origin_kind = origin_kind;
    this.data = data;
    this.thinking_title = thinking_title;
    this.task_info = task_info;
    this.action_task = action_task;
    // Immutable copy, so the caller's list can change afterwards without affecting this item.
    this.files = Internal.immutableCopyOf("files", files);
    this.note_data = note_data;
    this.ref_text = ref_text;
    this.file_info = file_info;
    this.form_data = form_data;
    this.tool_confirmation = tool_confirmation;
    this.tool_confirmation_response = tool_confirmation_response;
    this.follow_up = follow_up;
  }

  @Override
  public AxonContentItemBuilder newBuilder() {
    AxonContentItemBuilder builder = new AxonContentItemBuilder();
    builder.kind = kind;
    // Builder names differ from the message's. origin_kind goes to title and thinking_title to
    // subtitle. action_task goes to taskContent, files to attachments and note_data to flashNote.
    // ref_text goes to refId and file_info to file.
    builder.title = origin_kind;
    builder.data = data;
    builder.subtitle = thinking_title;
    builder.taskInfo = task_info;
    builder.taskContent = action_task;
    // A fresh mutable copy for the builder, so editing it leaves this item as it was.
    builder.attachments = Internal.copyOf("files", files);
    builder.flashNote = note_data;
    builder.refId = ref_text;
    builder.file = file_info;
    builder.formData = form_data;
    builder.toolConfirmation = tool_confirmation;
    builder.toolConfirmationResponse = tool_confirmation_response;
    builder.followUp = follow_up;
    // Keeps unknown-field bytes across the rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints no field values, only the class name and the hashCode in hex.
    return AxonMessageContentItem.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
