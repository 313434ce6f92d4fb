/*
 * Builds a FuncReturnScreenSafeArea holding a required ScreenSafeArea and optional moltenCtx
 * bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnScreenSafeArea;
import axon.proto.ScreenSafeArea;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ScreenSafeAreaFuncReturnBuilder extends Message.Builder<FuncReturnScreenSafeArea, ScreenSafeAreaFuncReturnBuilder> {
  public ByteString moltenCtx;

  public ScreenSafeArea ret;

  @Override
  public final FuncReturnScreenSafeArea build() {
    ScreenSafeArea ret = this.ret;
    // Without a ScreenSafeArea, build throws naming "ret"; moltenCtx and unknown fields are passed
    // through unchecked.
    if (ret != null) {
      FuncReturnScreenSafeArea funcReturn = new FuncReturnScreenSafeArea(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
