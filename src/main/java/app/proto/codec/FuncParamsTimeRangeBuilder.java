/*
 * Collects a start timestamp, an end timestamp and a callback, with optional context bytes, then
 * builds the params message.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd6bcebba2d502300;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsTimeRangeBuilder extends
    Message.Builder<FuncParamsXd6bcebba2d502300, FuncParamsTimeRangeBuilder> {
  public Long startTimestamp;

  public Long endTimestamp;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public FuncParamsTimeRangeBuilder() {
  }

  @Override
  public FuncParamsXd6bcebba2d502300 build() {
    // All three fields must be set. The names passed on are the snake_case field names, not the
    // Java ones. The code does not check that start precedes end.
    if (startTimestamp == null
        || endTimestamp == null
        || callback == null) {
      throw Internal.missingRequiredFields(startTimestamp, "start_timestamp",
          endTimestamp, "end_timestamp",
          callback, "callback");
    }
    return new FuncParamsXd6bcebba2d502300(startTimestamp,
        endTimestamp,
        callback,
        moltenCtx,
        super.buildUnknownFields());
  }
}
