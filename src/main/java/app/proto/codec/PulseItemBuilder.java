/*
 * Builds a pulse item from an item type, an id and a pulse detail message, all required; the
 * detail object is passed in as given, not rebuilt.
 */
package app.proto.codec;

import axon.proto.PulseDetail;
import axon.proto.PulseItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class PulseItemBuilder extends Message.Builder<PulseItem, PulseItemBuilder> {
  public String itemType;

  public String id;

  public PulseDetail pulse;

  public PulseItemBuilder() {
  }

  @Override
  public PulseItem build() {
    if (itemType == null || id == null || pulse == null) {
      throw Internal.missingRequiredFields(itemType, "item_type", id, "id", pulse, "pulse");
    }
    return new PulseItem(itemType, id, pulse, super.buildUnknownFields());
  }
}
