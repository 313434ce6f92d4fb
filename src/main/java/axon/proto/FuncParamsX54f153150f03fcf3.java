/*
 * Immutable Wire protobuf message wrapping a TaskPermissionInfo and an opaque _molten_ctx byte
 * string. ADAPTER encodes and decodes it, and newBuilder copies both fields and any unknown fields
 * into a TaskPermissionFuncParamsBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.TaskPermissionFuncParamsBuilder;
import app.proto.codec.TaskPermissionParamsAdapter;

import okio.ByteString;

public final class FuncParamsX54f153150f03fcf3 extends Message<FuncParamsX54f153150f03fcf3, TaskPermissionFuncParamsBuilder> {

  private static final long serialVersionUID = 0L;

  /**
   * Shared codec given to super by each constructor; LENGTH_DELIMITED yields a length-prefixed
   * encoding when nested.
   */
  public static final ProtoAdapter<FuncParamsX54f153150f03fcf3> ADAPTER = new TaskPermissionParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      FuncParamsX54f153150f03fcf3.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TaskPermissionInfo info;

  public final ByteString _molten_ctx;

  public FuncParamsX54f153150f03fcf3(TaskPermissionInfo info, ByteString _molten_ctx) {
    // Starts with no unknown fields.
    this(info, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return FuncParamsX54f153150f03fcf3.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsX54f153150f03fcf3(TaskPermissionInfo info, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // info is stored as passed, with no null check.
    this.info = info;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TaskPermissionFuncParamsBuilder newBuilder() {
    TaskPermissionFuncParamsBuilder builder = new TaskPermissionFuncParamsBuilder();
    builder.info = info;
    // Unknown fields are carried over so a rebuilt message still holds them.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

}
