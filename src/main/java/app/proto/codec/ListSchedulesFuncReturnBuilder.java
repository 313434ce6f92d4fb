/*
 * Wraps a schedule list response as a function return; ret is required and moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.ListSchedulesFuncReturn;
import axon.proto.ListSchedulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListSchedulesFuncReturnBuilder extends Message.Builder<ListSchedulesFuncReturn, ListSchedulesFuncReturnBuilder> {
  public ListSchedulesResponse ret;

  public ByteString moltenCtx;

  public ListSchedulesFuncReturnBuilder() {
  }

  @Override
  public ListSchedulesFuncReturn build() {
    // A null ret throws an exception that names "ret"; nothing else is checked.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new ListSchedulesFuncReturn(ret, moltenCtx, super.buildUnknownFields());
  }
}
