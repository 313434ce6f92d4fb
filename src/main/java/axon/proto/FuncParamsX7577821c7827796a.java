/*
 * Immutable Wire message tying a task_id string to a MoltenFfiInstanceMsg callback, along with an
 * opaque _molten_ctx payload. ADAPTER handles encoding, and newBuilder copies the values into a
 * TaskCallbackParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TaskCallbackParamsBuilder;
import app.proto.codec.TaskCallbackParamsAdapter;

import okio.ByteString;

public final class FuncParamsX7577821c7827796a extends Message<FuncParamsX7577821c7827796a, TaskCallbackParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncParamsX7577821c7827796a> ADAPTER = new TaskCallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX7577821c7827796a.class);

  /**
   * The empty task_id default is only a published constant, so a null task_id passed in stays
   * null.
   */
  public static final String DEFAULT_TASK_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String task_id;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX7577821c7827796a(String task_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set.
    this(task_id, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX7577821c7827796a(String task_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.task_id = task_id;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TaskCallbackParamsBuilder newBuilder() {
    TaskCallbackParamsBuilder builder = new TaskCallbackParamsBuilder();
    builder.taskId = task_id;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are handed to the builder so a copy rebuilt from it can still hold them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints no task_id or callback, only the class name and hex hash code.
    return FuncParamsX7577821c7827796a.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
