/*
 * Collects a required Long return value and optional context bytes, then builds the return
 * message.
 */
package app.proto.codec;

import axon.proto.FuncReturnX0382173c32eb46f0;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnLongBuilder3 extends
    Message.Builder<FuncReturnX0382173c32eb46f0, FuncReturnLongBuilder3> {
  public Long ret;

  public ByteString moltenCtx;

  public FuncReturnLongBuilder3() {
  }

  @Override
  public FuncReturnX0382173c32eb46f0 build() {
    // ret is a boxed Long, so null means it was never set; build throws in that case, while zero
    // is accepted.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX0382173c32eb46f0(ret,
        moltenCtx,
        super.buildUnknownFields());
  }
}
