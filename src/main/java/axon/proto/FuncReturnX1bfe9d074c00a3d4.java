/*
 * Wire message whose result is a list of NoteRecoveryTaskInfo, ret, with the byte string
 * _molten_ctx; the constructor freezes the list, and newBuilder hands out a mutable copy so edits
 * never reach this message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncReturnListBuilder;
import app.proto.codec.FuncReturnListAdapter2;

import java.util.List;

import okio.ByteString;

public final class FuncReturnX1bfe9d074c00a3d4 extends Message<FuncReturnX1bfe9d074c00a3d4, FuncReturnListBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX1bfe9d074c00a3d4> ADAPTER = new FuncReturnListAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncReturnX1bfe9d074c00a3d4.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final List<NoteRecoveryTaskInfo> ret;

  public final ByteString _molten_ctx;

  public FuncReturnX1bfe9d074c00a3d4(List<NoteRecoveryTaskInfo> ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX1bfe9d074c00a3d4(List<NoteRecoveryTaskInfo> ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf copies the list into an unmodifiable one and rejects a null list, so
    // later changes to the caller's list do not show here.
    this.ret = Internal.immutableCopyOf("ret", ret);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnListBuilder newBuilder() {
    FuncReturnListBuilder builder = new FuncReturnListBuilder();
    // copyOf gives the builder its own mutable list, separate from the frozen one above.
    builder.items = Internal.copyOf("ret", ret);
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnX1bfe9d074c00a3d4.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
