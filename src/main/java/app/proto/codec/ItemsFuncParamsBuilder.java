/*
 * Builds an items params message with no checks; items starts as an empty mutable list, so a build
 * with nothing added yields an empty list rather than null.
 */
package app.proto.codec;

import axon.proto.ItemsFuncParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ItemsFuncParamsBuilder extends Message.Builder<ItemsFuncParams, ItemsFuncParamsBuilder> {
  public List items;

  public ByteString moltenCtx;

  public ItemsFuncParamsBuilder() {
    items = Internal.newMutableList();
  }

  @Override
  public ItemsFuncParams build() {
    return new ItemsFuncParams(items, moltenCtx, super.buildUnknownFields());
  }
}
