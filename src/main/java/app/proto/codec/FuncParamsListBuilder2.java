/*
 * Builder for FuncParamsX11276c0460e2bff7 whose build has no required-field check.
 */
package app.proto.codec;

import axon.proto.FuncParamsX11276c0460e2bff7;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FuncParamsListBuilder2 extends Message.Builder<FuncParamsX11276c0460e2bff7, FuncParamsListBuilder2> {
  /**
   * Starts as an empty mutable list, so unless it is reassigned, a builder with nothing added
   * builds with an empty list rather than null.
   */
  public List items = Internal.newMutableList();

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX11276c0460e2bff7 build() {
    return new FuncParamsX11276c0460e2bff7(items, moltenCtx, buildUnknownFields());
  }
}
