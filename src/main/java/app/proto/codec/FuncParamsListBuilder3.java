/*
 * Builds a FuncParamsX32f5e018d724e45c message from a list of items and optional ctx bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX32f5e018d724e45c;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class FuncParamsListBuilder3 extends Message.Builder<FuncParamsX32f5e018d724e45c, FuncParamsListBuilder3> {
  public List items;

  public ByteString ctx;

  /**
   * items begins empty and mutable; build has no required fields, so an untouched builder still
   * produces a message.
   */
  public FuncParamsListBuilder3() {
    items = Internal.newMutableList();
  }

  @Override
  public final FuncParamsX32f5e018d724e45c build() {
    return new FuncParamsX32f5e018d724e45c(items, ctx, buildUnknownFields());
  }
}
