/*
 * Immutable message carrying a ScheduleResponse result and a context byte string, serialized
 * through FuncReturnScheduleAdapter. Both fields are final and set in the constructor. newBuilder
 * is the way to get a changed copy, and it carries the unknown fields over as well.
 */
package axon.proto;

import app.proto.codec.FuncReturnScheduleAdapter;
import app.proto.codec.FuncReturnX9188b76ca9050db4Builder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncReturnSchedule extends Message<FuncReturnSchedule, FuncReturnX9188b76ca9050db4Builder> {
  public static final ProtoAdapter<FuncReturnSchedule> ADAPTER = new FuncReturnScheduleAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnSchedule.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ScheduleResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnSchedule(ScheduleResponse ret, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so no unknown fields are attached.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnSchedule(ScheduleResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnX9188b76ca9050db4Builder newBuilder() {
    FuncReturnX9188b76ca9050db4Builder builder = new FuncReturnX9188b76ca9050db4Builder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the schedule contents.
    return FuncReturnSchedule.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
