/*
 * Describes one recovery task for a recorded audio file as an immutable Wire protobuf message. It
 * holds where the audio lives, which ASR session type produced it, when the task was created and
 * how long the audio runs. It also holds the task status, the retry count, the last error, a file
 * token and a memo id. Instances come from the constructors or from ADAPTER, and they are changed
 * by copying them into a NoteRecoveryTaskInfoBuilder through newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NoteRecoveryTaskInfoAdapter;
import app.proto.codec.NoteRecoveryTaskInfoBuilder;

import okio.ByteString;

public final class NoteRecoveryTaskInfo extends Message<NoteRecoveryTaskInfo, NoteRecoveryTaskInfoBuilder> {
    public static final ProtoAdapter<NoteRecoveryTaskInfo> ADAPTER = new NoteRecoveryTaskInfoAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            NoteRecoveryTaskInfo.class);

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_HANDLE_ID = "";

    public static final String DEFAULT_AUDIO_FILE_PATH = "";

    /**
     * The defaults mirror protobuf zero values: session type recording, status pending and retry
     * count 0. The constructors do not substitute them for null arguments.
     */
    public static final AsrSessionType DEFAULT_SESSION_TYPE = AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING;

    public static final Long DEFAULT_CREATED_AT = 0L;

    public static final Long DEFAULT_DURATION_MS = 0L;

    public static final NoteRecoveryTaskStatus DEFAULT_STATUS = NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PENDING;

    public static final Integer DEFAULT_RETRY_COUNT = 0;

    public static final String DEFAULT_LAST_ERROR = "";

    public static final String DEFAULT_FILE_TOKEN = "";

    public static final String DEFAULT_MEMO_ID = "";

    /**
     * 任务句柄ID
     */
    public final String handle_id;

    /**
     * 音频文件路径
     */
    public final String audio_file_path;

    /**
     * 会话类型
     */
    public final AsrSessionType session_type;

    /**
     * 创建时间戳
     */
    public final Long created_at;

    /**
     * 录音时长（ms）
     */
    public final Long duration_ms;

    /**
     * 任务状态
     */
    public final NoteRecoveryTaskStatus status;

    /**
     * 重试次数
     */
    public final Integer retry_count;

    /**
     * 最后错误信息
     */
    public final String last_error;

    public final String file_token;

    public final String memo_id;

    /**
     * Builds a task with no unknown fields by passing ByteString.EMPTY to the full constructor.
     */
    public NoteRecoveryTaskInfo(String handle_id, String audio_file_path, AsrSessionType session_type, Long created_at,
            Long duration_ms, NoteRecoveryTaskStatus status, Integer retry_count, String last_error, String file_token,
            String memo_id) {
        this(handle_id, audio_file_path, session_type, created_at, duration_ms, status, retry_count, last_error,
                file_token, memo_id, ByteString.EMPTY);
    }

    public NoteRecoveryTaskInfo(String handle_id, String audio_file_path, AsrSessionType session_type, Long created_at,
            Long duration_ms, NoteRecoveryTaskStatus status, Integer retry_count, String last_error, String file_token,
            String memo_id, ByteString unknownFields) {
        // The shared ADAPTER and the unknown fields go to the Wire base class before the ten
        // fields are set, each stored as passed, including nulls.
        super(ADAPTER, unknownFields);
        this.handle_id = handle_id;
        this.audio_file_path = audio_file_path;
        this.session_type = session_type;
        this.created_at = created_at;
        this.duration_ms = duration_ms;
        this.status = status;
        this.retry_count = retry_count;
        this.last_error = last_error;
        this.file_token = file_token;
        this.memo_id = memo_id;
    }

    /**
     * Copies each field into a new builder under a camelCase name, plus the unknown fields. A task
     * rebuilt with only retry_count raised from 2 to 3 therefore keeps every other value.
     */
    @Override public NoteRecoveryTaskInfoBuilder newBuilder() {
        NoteRecoveryTaskInfoBuilder builder = new NoteRecoveryTaskInfoBuilder();
        builder.handleId = handle_id;
        builder.audioFilePath = audio_file_path;
        builder.sessionType = session_type;
        builder.createdAt = created_at;
        builder.durationMs = duration_ms;
        builder.status = status;
        builder.retryCount = retry_count;
        builder.lastError = last_error;
        builder.fileToken = file_token;
        builder.memoId = memo_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints the class name and hex hash only, so the audio path and the last_error text are
        // never printed.
        return NoteRecoveryTaskInfo.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
