/*
 * Holds a note-recovery task's handle, audio path, session type, timestamps, status, retry count,
 * last error, file token and memo id. build forwards all ten to NoteRecoveryTaskInfo unvalidated.
 */
package app.proto.codec;

import axon.proto.AsrSessionType;
import axon.proto.NoteRecoveryTaskInfo;
import axon.proto.NoteRecoveryTaskStatus;

import com.squareup.wire.Message;

/**
 * Builder for {@link NoteRecoveryTaskInfo}.
 */
public final class NoteRecoveryTaskInfoBuilder extends Message.Builder<NoteRecoveryTaskInfo, NoteRecoveryTaskInfoBuilder> {
  public String handleId;

  public String audioFilePath;

  public AsrSessionType sessionType;

  public Long createdAt;

  public Long durationMs;

  public NoteRecoveryTaskStatus status;

  public Integer retryCount;

  public String lastError;

  public String fileToken;

  public String memoId;

  @Override
  public NoteRecoveryTaskInfo build() {
    // The constructor call is positional, and six of the ten values are Strings, so reordering
    // them compiles silently. The order must match NoteRecoveryTaskInfo exactly.
    return new NoteRecoveryTaskInfo(handleId, audioFilePath, sessionType, createdAt, durationMs, status, retryCount, lastError, fileToken, memoId, buildUnknownFields());
  }
}
