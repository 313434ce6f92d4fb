package app.proto.codec;

import axon.proto.FuncReturnXfdb2662bd586fa12;
import axon.proto.ListSchedulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListSchedulesFuncReturnBuilder extends Message.Builder<FuncReturnXfdb2662bd586fa12, ListSchedulesFuncReturnBuilder> {
  public ListSchedulesResponse ret;

  public ByteString moltenCtx;

  public ListSchedulesFuncReturnBuilder() {
  }

  @Override
  public FuncReturnXfdb2662bd586fa12 build() {
    // ret is required; moltenCtx may be null and is passed through unchecked.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnXfdb2662bd586fa12(ret, moltenCtx, super.buildUnknownFields());
  }
}
