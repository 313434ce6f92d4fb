/*
 * Immutable message that carries a TaskListResult and a context byte string, serialized by
 * TaskListFuncReturnAdapter. newBuilder copies both fields and any unknown fields into a
 * TaskListReturnBuilder, so a changed message can be built from it.
 */
package axon.proto;

import app.proto.codec.TaskListFuncReturnAdapter;
import app.proto.codec.TaskListReturnBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnTaskList extends Message<FuncReturnTaskList, TaskListReturnBuilder> {
  public static final ProtoAdapter<FuncReturnTaskList> ADAPTER = new TaskListFuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnTaskList.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TaskListResult ret;

  public final ByteString _molten_ctx;

  public FuncReturnTaskList(TaskListResult ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Neither constructor replaces a null argument with DEFAULT__MOLTEN_CTX.
   */
  public FuncReturnTaskList(TaskListResult ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TaskListReturnBuilder newBuilder() {
    TaskListReturnBuilder builder = new TaskListReturnBuilder();
    // The builder names differ: ret goes to result, and _molten_ctx goes to extraBytes.
    builder.result = ret;
    builder.extraBytes = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnTaskList.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
