package app.proto.codec;

import axon.proto.FuncParamsX9d54b48020d2f496;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CodeMsgParamsBuilder extends Message.Builder {
  public Integer code;

  public String msg;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX9d54b48020d2f496 build() {
    Integer code = this.code;
    String msg = this.msg;
    // code and msg are both required. code is an Integer, so unset (null) is told apart from 0.
    if (code == null || msg == null) {
      throw Internal.missingRequiredFields(code, "code", msg, "msg");
    }
    return new FuncParamsX9d54b48020d2f496(code, msg, moltenCtx, buildUnknownFields());
  }
}
