/*
 * Collects a code, a message and optional context bytes in public fields, then build() assembles
 * the immutable parameter message.
 */
package app.proto.codec;

import axon.proto.FuncParamsCodeMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CodeMsgParamsBuilder extends Message.Builder<FuncParamsCodeMsg, CodeMsgParamsBuilder> {
  public Integer code;

  public String msg;

  public ByteString moltenCtx;

  @Override
  public FuncParamsCodeMsg build() {
    Integer code = this.code;
    String msg = this.msg;
    // Both code and msg are required, and the exception names each one that is null; moltenCtx may
    // stay null.
    if (code == null || msg == null) {
      throw Internal.missingRequiredFields(code, "code", msg, "msg");
    }
    return new FuncParamsCodeMsg(code, msg, moltenCtx, buildUnknownFields());
  }
}
