/*
 * Holds an immutable record of a list of NoteRecoveryTaskInfo tasks and a _molten_ctx byte string,
 * with TasksParamsAdapter as its protobuf adapter. The constructor keeps its own unmodifiable copy
 * of the list. newBuilder hands the builder a separate, changeable copy plus the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.TasksParamsAdapter;
import app.proto.codec.FuncParamsListBuilder3;

import java.util.List;

import okio.ByteString;

public final class FuncParamsX32f5e018d724e45c extends Message<FuncParamsX32f5e018d724e45c, FuncParamsListBuilder3> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX32f5e018d724e45c> ADAPTER = new TasksParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX32f5e018d724e45c.class);
  public final ByteString _molten_ctx;

  public final List<NoteRecoveryTaskInfo> tasks;

  public FuncParamsX32f5e018d724e45c(List<NoteRecoveryTaskInfo> tasks, ByteString _molten_ctx) {
    this(tasks, _molten_ctx, ByteString.EMPTY);
  }
        public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  // Class name and hash only; field values are left out.
  @Override
  public String toString() {
    return FuncParamsX32f5e018d724e45c.class.getName() + '@' + Integer.toHexString(hashCode());

  }

  public FuncParamsX32f5e018d724e45c(List<NoteRecoveryTaskInfo> tasks, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf throws on a null list and copies the list, so later changes to the
    // caller's list do not reach this record.
    this.tasks = Internal.immutableCopyOf("tasks", tasks);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsListBuilder3 newBuilder() {
    FuncParamsListBuilder3 builder = new FuncParamsListBuilder3();
    // Internal.copyOf gives the builder its own list, so editing items leaves this record's tasks
    // unchanged; the builder field names are items and ctx.
    builder.items = Internal.copyOf("tasks", tasks);
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
