/*
 * Builds a FuncReturnX26b9d083ba42537a from a String ret and moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnX26b9d083ba42537a;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncReturnStringBuilder extends Message.Builder<FuncReturnX26b9d083ba42537a, FuncReturnStringBuilder> {
  public ByteString moltenCtx;

  public String ret;

  @Override
  public final FuncReturnX26b9d083ba42537a build() {
    // ret is not checked, so a null return string is passed through unchanged.
    FuncReturnX26b9d083ba42537a funcReturn = new FuncReturnX26b9d083ba42537a(ret, moltenCtx, buildUnknownFields());
    return funcReturn;
  }
}
