/*
 * Builds a FuncReturnX63e6eac32f82177d from a required Long ret and optional ctx bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnX63e6eac32f82177d;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnIdBuilderTwo extends Message.Builder<FuncReturnX63e6eac32f82177d, FuncReturnIdBuilderTwo> {
  public Long ret;

  public ByteString ctx;

  /**
   * A null ret throws an exception naming ret; because ret is boxed, 0 counts as set and passes.
   */
  @Override
  public final FuncReturnX63e6eac32f82177d build() {    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnX63e6eac32f82177d(ret, ctx, buildUnknownFields());
  }
}
