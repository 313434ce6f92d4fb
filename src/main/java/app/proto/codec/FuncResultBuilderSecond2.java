/*
 * Builds FuncResultX893aa44fad5e8734 from an optional plan-order-status return, an optional error
 * and optional context bytes, without rejecting any combination of nulls.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX893aa44fad5e8734;
import axon.proto.PlanOrderStatusFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderSecond2 extends Message.Builder<FuncResultX893aa44fad5e8734, FuncResultBuilderSecond2> {
  public PlanOrderStatusFuncReturn ret;
  public FuncErrorXeced0ab617acf7e1 err;
  public ByteString moltenCtx;

  @Override
  public final FuncResultX893aa44fad5e8734 build() {
    return new FuncResultX893aa44fad5e8734(this.ret, this.err, this.moltenCtx, buildUnknownFields());
  }
}
