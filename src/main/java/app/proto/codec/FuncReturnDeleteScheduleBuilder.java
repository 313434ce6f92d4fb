/*
 * Wraps a required DeleteScheduleResponse and an optional ctx into a DeleteScheduleFuncReturn.
 */
package app.proto.codec;

import axon.proto.DeleteScheduleResponse;
import axon.proto.DeleteScheduleFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnDeleteScheduleBuilder extends Message.Builder<DeleteScheduleFuncReturn, FuncReturnDeleteScheduleBuilder> {
  public DeleteScheduleResponse response;

  /**
   * May stay null; only response is checked.
   */
  public ByteString ctx;

  @Override
  public DeleteScheduleFuncReturn build() {
    if (response == null) {
      // The missing response is reported under the name "ret", not the Java field name.
      throw Internal.missingRequiredFields(response, "ret");
    }
    return new DeleteScheduleFuncReturn(response,
        ctx,
        super.buildUnknownFields());
  }
}
