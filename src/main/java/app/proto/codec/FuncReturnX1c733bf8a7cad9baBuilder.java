/*
 * Builds FuncReturnX1c733bf8a7cad9ba from a list of items and an optional moltenCtx; no field is
 * required.
 */
package app.proto.codec;

import axon.proto.FuncReturnX1c733bf8a7cad9ba;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FuncReturnX1c733bf8a7cad9baBuilder extends Message.Builder<FuncReturnX1c733bf8a7cad9ba, FuncReturnX1c733bf8a7cad9baBuilder> {
  /**
   * Starts as an empty mutable list, so build() has a list to pass unless a caller replaces it.
   */
  public List items = Internal.newMutableList();
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncReturnX1c733bf8a7cad9ba build() {
    return new FuncReturnX1c733bf8a7cad9ba(this.items, this.moltenCtx, buildUnknownFields());
  }
}
