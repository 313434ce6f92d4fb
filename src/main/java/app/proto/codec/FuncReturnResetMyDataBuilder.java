/*
 * Wraps a required ResetMyDataResponse as ret, with optional ctx bytes, into a
 * FuncReturnResetMyData message.
 */
package app.proto.codec;

import axon.proto.FuncReturnResetMyData;
import axon.proto.ResetMyDataResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnResetMyDataBuilder extends Message.Builder<FuncReturnResetMyData, FuncReturnResetMyDataBuilder> {
  public ResetMyDataResponse ret;

  public ByteString ctx;

  /**
   * A null ret makes build throw an exception naming ret; ctx may stay null.
   */
  @Override
  public final FuncReturnResetMyData build() {    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnResetMyData(ret, ctx, buildUnknownFields());
  }
}
