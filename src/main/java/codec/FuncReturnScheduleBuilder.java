package codec;

import axon.proto.FuncReturnSchedule;
import axon.proto.ScheduleResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnSchedule}.
 */
public final class FuncReturnScheduleBuilder extends Message.Builder<FuncReturnSchedule, FuncReturnScheduleBuilder> {
  public ScheduleResponse ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnSchedule build() {
    return new FuncReturnSchedule(ret, moltenCtx, buildUnknownFields());
  }
}
