/*
 * Immutable Wire message that carries a DeleteScheduleResponse as ret, together with the
 * _molten_ctx bytes and any unknown fields. ADAPTER does the wire encoding. newBuilder moves the
 * same three values into a FuncReturnDeleteScheduleBuilder for modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.DeleteScheduleReturnAdapter;
import app.proto.codec.FuncReturnDeleteScheduleBuilder;

import okio.ByteString;

public final class DeleteScheduleFuncReturn extends Message<DeleteScheduleFuncReturn, FuncReturnDeleteScheduleBuilder> {
  /**
   * The Message base receives this adapter from every constructor, so all encoding of this type
   * goes through it. The data is framed as length-delimited.
   */
  public static final ProtoAdapter<DeleteScheduleFuncReturn> ADAPTER = new DeleteScheduleReturnAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteScheduleFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final DeleteScheduleResponse ret;

  public final ByteString _molten_ctx;

  public DeleteScheduleFuncReturn(DeleteScheduleResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Keeps unknownFields with the message so bytes that map to neither field are not lost. Values
   * are assigned without null checks or defaults.
   */
  public DeleteScheduleFuncReturn(DeleteScheduleResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnDeleteScheduleBuilder newBuilder() {
    FuncReturnDeleteScheduleBuilder builder = new FuncReturnDeleteScheduleBuilder();
    // The builder field names differ from this class: ret goes to response and _molten_ctx goes to
    // ctx.
    builder.response = ret;
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The output holds the class name and hex hash code, with no field contents.
    return DeleteScheduleFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
