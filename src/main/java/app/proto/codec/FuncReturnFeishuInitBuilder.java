/*
 * Wraps a required response message, held as ret, together with optional ctx bytes into the return
 * message built here.
 */
package app.proto.codec;

import axon.proto.InitFeishuAppFuncReturn;
import axon.proto.InitFeishuAppResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnFeishuInitBuilder extends Message.Builder<InitFeishuAppFuncReturn, FuncReturnFeishuInitBuilder> {
  public InitFeishuAppResponse ret;

  public ByteString ctx;

  /**
   * A null ret makes build throw an exception naming ret; ctx may stay null.
   */
  @Override
  public final InitFeishuAppFuncReturn build() {    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new InitFeishuAppFuncReturn(ret, ctx, buildUnknownFields());
  }
}
