/*
 * Immutable Wire protobuf message wrapping a ListSchedulesResponse result together with a
 * byte-string context, encoded and decoded by FuncReturnScheduleAdapter2 via ADAPTER. newBuilder
 * copies ret, the context (as moltenCtx) and unknown field bytes into a
 * ListSchedulesFuncReturnBuilder.
 */
package axon.proto;

import app.proto.codec.FuncReturnScheduleAdapter2;
import app.proto.codec.ListSchedulesFuncReturnBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ListSchedulesFuncReturn extends Message<ListSchedulesFuncReturn, ListSchedulesFuncReturnBuilder> {
  public static final ProtoAdapter<ListSchedulesFuncReturn> ADAPTER = new FuncReturnScheduleAdapter2(
    FieldEncoding.LENGTH_DELIMITED,
    ListSchedulesFuncReturn.class);

  /**
   * Empty context is the default, but the constructors do not apply it when null is passed.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  private static final long serialVersionUID = 0L;

  /**
   * Nested message stored by reference without copying; it can be null.
   */
  public final ListSchedulesResponse ret;

  public final ByteString _molten_ctx;

  public ListSchedulesFuncReturn(ListSchedulesResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Neither the result nor the context bytes appear in this text.
    return ListSchedulesFuncReturn.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public ListSchedulesFuncReturn(ListSchedulesResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ListSchedulesFuncReturnBuilder newBuilder() {
    ListSchedulesFuncReturnBuilder builder = new ListSchedulesFuncReturnBuilder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
