/*
 * Builds a SortableItem in which label is required and value is optional.
 */
package app.proto.codec;

import axon.proto.SortableItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SortableItemBuilder extends Message.Builder<SortableItem, SortableItemBuilder> {
  public String label;

  public String value;

  @Override
  public SortableItem build() {
    String label = this.label;
    // A null value passes through, so an item can carry only a label.
    if (label == null) {
      throw Internal.missingRequiredFields(label, "label");
    }
    return new SortableItem(label, value, buildUnknownFields());
  }
}
