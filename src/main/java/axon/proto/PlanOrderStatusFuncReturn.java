/*
 * Immutable Wire message that carries a GetPlanOrderStatusResponse as ret, together with the
 * _molten_ctx bytes and unknown fields. FuncReturnPlanOrderStatusAdapter does the wire encoding.
 * newBuilder copies the three values into a PlanOrderStatusReturnBuilder so a modified copy can be
 * made.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnPlanOrderStatusAdapter;
import app.proto.codec.PlanOrderStatusReturnBuilder;

import okio.ByteString;

public final class PlanOrderStatusFuncReturn extends Message<PlanOrderStatusFuncReturn, PlanOrderStatusReturnBuilder> {
  /**
   * Each constructor gives this adapter to the Message base, so every instance encodes through it
   * as a length-delimited field.
   */
  public static final ProtoAdapter<PlanOrderStatusFuncReturn> ADAPTER = new FuncReturnPlanOrderStatusAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      PlanOrderStatusFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetPlanOrderStatusResponse ret;

  public final ByteString _molten_ctx;

  public PlanOrderStatusFuncReturn(GetPlanOrderStatusResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Takes unknownFields so bytes outside ret and _molten_ctx are kept with the message. Both
   * values are stored unchecked, and a null stays null.
   */
  public PlanOrderStatusFuncReturn(GetPlanOrderStatusResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PlanOrderStatusReturnBuilder newBuilder() {
    PlanOrderStatusReturnBuilder builder = new PlanOrderStatusReturnBuilder();
    builder.ret = ret;
    // The context goes to the builder's ctx field. ret keeps its name.
    builder.ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and hex hash code, leaving out the order status data.
    return PlanOrderStatusFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
