/*
 * Builds a MemoItem from an item type string, an id and a MemoDetail, all three required. Build
 * throws naming every one still null, and otherwise carries the unknown fields into the message.
 */
package app.proto.codec;

import axon.proto.MemoDetail;
import axon.proto.MemoItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MemoItemBuilder extends Message.Builder<MemoItem, MemoItemBuilder> {
  public String itemType;

  public String id;

  public MemoDetail memo;

  @Override
  public final MemoItem build() {
    if (itemType == null || id == null || memo == null) {
      throw Internal.missingRequiredFields(itemType, "item_type", id, "id", memo, "memo");
    }
    return new MemoItem(itemType, id, memo, buildUnknownFields());
  }
}
