/*
 * Bundles a NoteRecoveryTaskInfo with an opaque _molten_ctx byte string into an immutable Wire
 * message that TaskInfoParamsAdapter encodes. newBuilder reverses construction: it copies
 * task_info to taskInfo, the context to moltenCtx and the unknown fields onto a new
 * FuncParamsTaskInfoBuilder.
 */
package axon.proto;

import app.proto.codec.FuncParamsTaskInfoBuilder;
import app.proto.codec.TaskInfoParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncParamsX26627722c74e1d9e extends Message<FuncParamsX26627722c74e1d9e, FuncParamsTaskInfoBuilder> {
  public static final ProtoAdapter<FuncParamsX26627722c74e1d9e> ADAPTER = new TaskInfoParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsX26627722c74e1d9e.class
  );

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final NoteRecoveryTaskInfo task_info;

  public final ByteString _molten_ctx;

  public FuncParamsX26627722c74e1d9e(NoteRecoveryTaskInfo task_info, ByteString _molten_ctx) {
    this(task_info, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX26627722c74e1d9e(NoteRecoveryTaskInfo task_info, ByteString _molten_ctx,
      ByteString unknownFields) {
    // Java requires super to run first; it registers ADAPTER and the unknown fields before this
    // class assigns its own fields.
    super(ADAPTER, unknownFields);
    this.task_info = task_info;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsTaskInfoBuilder newBuilder() {
    FuncParamsTaskInfoBuilder builder = new FuncParamsTaskInfoBuilder();
    builder.taskInfo = this.task_info;
    builder.moltenCtx = this._molten_ctx;
    // Without this step, fields this class cannot name would be lost when a copy is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX26627722c74e1d9e.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
