/*
 * Collects a required integer status and optional context bytes, then builds a StatusParams
 * message.
 */
package app.proto.codec;

import axon.proto.StatusParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnStatusBuilder extends
    Message.Builder<StatusParams, FuncReturnStatusBuilder> {
  public Integer status;

  public ByteString moltenCtx;

  public FuncReturnStatusBuilder() {
  }

  @Override
  public StatusParams build() {
    // status is a boxed Integer, so null means unset and makes build throw; zero is a valid
    // status.
    if (status == null) {
      throw Internal.missingRequiredFields(status, "status");
    }
    return new StatusParams(status,
        moltenCtx,
        super.buildUnknownFields());
  }
}
