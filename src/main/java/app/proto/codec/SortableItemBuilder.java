package app.proto.codec;

import axon.proto.SortableItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SortableItemBuilder extends Message.Builder {
  public String label;

  public String value;

  @Override
  public Message build() {
    String label = this.label;
    if (label == null) {
      throw Internal.missingRequiredFields(label, "label");
    }
    return new SortableItem(label, value, buildUnknownFields());
  }
}
