/*
 * Immutable Wire message describing one audio backup file: modification time and duration label as
 * strings, file path, session type, memo id and an optional nested NoteRecoveryTaskInfo. It
 * follows the same ADAPTER and newBuilder pattern as the other messages. newBuilder, however,
 * writes memo_id into the builder's extraLabel field and recovery_task into recoveryTaskInfo, so
 * code that works on the builder must use those names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AudioBackupFileInfoAdapter;
import app.proto.codec.AudioBackupFileInfoBuilder;

import okio.ByteString;

public final class AudioBackupFileInfo extends Message<AudioBackupFileInfo, AudioBackupFileInfoBuilder> {
  public static final ProtoAdapter<AudioBackupFileInfo> ADAPTER = new AudioBackupFileInfoAdapter(FieldEncoding.LENGTH_DELIMITED, AudioBackupFileInfo.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MODIFIED_TIME = "";

  public static final String DEFAULT_FILE_PATH = "";

  public static final String DEFAULT_DURATION_LABEL = "";

  public static final AsrSessionType DEFAULT_SESSION_TYPE = AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING;

  public static final String DEFAULT_MEMO_ID = "";

  public final String modified_time;

  public final String file_path;

  public final String duration_label;

  public final AsrSessionType session_type;

  public final String memo_id;

  /**
   * Nested message with no default constant; it stays null unless one is passed in.
   */
  public final NoteRecoveryTaskInfo recovery_task;

  public AudioBackupFileInfo(String modified_time, String file_path, String duration_label, AsrSessionType session_type, String memo_id, NoteRecoveryTaskInfo recovery_task) {
    this(modified_time, file_path, duration_label, session_type, memo_id, recovery_task, ByteString.EMPTY);
  }

  public AudioBackupFileInfo(String modified_time, String file_path, String duration_label, AsrSessionType session_type, String memo_id, NoteRecoveryTaskInfo recovery_task, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.modified_time = modified_time;
    this.file_path = file_path;
    this.duration_label = duration_label;
    this.session_type = session_type;
    this.memo_id = memo_id;
    this.recovery_task = recovery_task;
  }

  @Override
  public AudioBackupFileInfoBuilder newBuilder() {
    AudioBackupFileInfoBuilder builder = new AudioBackupFileInfoBuilder();
    builder.modifiedTime = modified_time;
    builder.filePath = file_path;
    builder.durationLabel = duration_label;
    builder.sessionType = session_type;
    // memo_id goes into the builder field named extraLabel, not a memoId field.
    builder.extraLabel = memo_id;
    builder.recoveryTaskInfo = recovery_task;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the file path or other field values.
    return AudioBackupFileInfo.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
