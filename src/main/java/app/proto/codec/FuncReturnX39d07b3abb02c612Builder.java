/*
 * Builds a FuncReturnLong5 from a required Long ret and optional moltenCtx bytes. Build throws
 * naming ret when it is null, and otherwise passes the unknown fields through.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong5;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnX39d07b3abb02c612Builder extends Message.Builder<FuncReturnLong5, FuncReturnX39d07b3abb02c612Builder> {
  public Long ret;

  public ByteString moltenCtx;

  @Override
  public final FuncReturnLong5 build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnLong5(ret, moltenCtx, buildUnknownFields());
  }
}
