/*
 * Mutable builder for a return message with a required 64-bit ret and optional context bytes.
 * build refuses a null ret with the exception from Wire's missingRequiredFields helper, so callers
 * must set ret first.
 */
package app.proto.codec;

import axon.proto.FuncReturnX16862d7d10ad1e98;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnBuilder4 extends Message.Builder<FuncReturnX16862d7d10ad1e98, FuncReturnBuilder4> {

  public Long ret;

  public ByteString ctx;

  @Override
  public FuncReturnX16862d7d10ad1e98 build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX16862d7d10ad1e98(ret, ctx, super.buildUnknownFields());
  }
}
