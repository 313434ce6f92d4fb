/*
 * Builds a FuncReturnSchedule that wraps a ScheduleResponse, plus moltenCtx and any unknown fields
 * held by the builder.
 */
package app.proto.codec;

import axon.proto.FuncReturnSchedule;
import axon.proto.ScheduleResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnSchedule. ret is required and moltenCtx may stay null.
 */
public final class FuncReturnX9188b76ca9050db4Builder extends Message.Builder<FuncReturnSchedule, FuncReturnX9188b76ca9050db4Builder> {
  public ScheduleResponse ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncReturnSchedule build() {
    // Only the presence of ret is tested. Its contents are passed on as given, and a null ret
    // throws naming ret.
    if (this.ret != null)
      return new FuncReturnSchedule(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
