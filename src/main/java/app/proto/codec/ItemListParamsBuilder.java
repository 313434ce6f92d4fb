/*
 * Holds a list of items and optional context bytes, and build() wraps them with any unknown fields
 * without checking either one.
 */
package app.proto.codec;

import axon.proto.ItemListParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ItemListParamsBuilder extends Message.Builder<ItemListParams, ItemListParamsBuilder> {
  /**
   * Starts as an empty mutable list, so callers can add items without a null check.
   */
  public List items = Internal.newMutableList();

  public ByteString moltenCtx;

  @Override
  public ItemListParams build() {
    return new ItemListParams(items, moltenCtx, buildUnknownFields());
  }
}
