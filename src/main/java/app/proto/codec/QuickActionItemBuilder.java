/*
 * Builds a QuickActionItem from an item type, an id and optional query and template parts.
 */
package app.proto.codec;

import axon.proto.QuickActionItem;
import axon.proto.RecommendQuery;
import axon.proto.RecommendTemplate;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class QuickActionItemBuilder extends Message.Builder<QuickActionItem, QuickActionItemBuilder> {
   public String itemType;
   public String id;
   public RecommendQuery query;
   public RecommendTemplate template;

   @Override
   public QuickActionItem build() {
      String itemType = this.itemType;
      // Item type and id are required; query and template are not checked, so either, both or
      // neither may be set.
      if (itemType != null && this.id != null) {
         return new QuickActionItem(this.itemType, this.id, this.query, this.template, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(itemType, "item_type", this.id, "id");
      }
   }
}
