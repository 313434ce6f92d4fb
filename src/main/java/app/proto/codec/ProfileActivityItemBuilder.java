/*
 * Builds a profile activity item from an id, a title and a description, each of them required.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivityItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ProfileActivityItemBuilder extends Message.Builder<AnyClawProfileActivityItem, ProfileActivityItemBuilder> {
   public String id;
   public String title;
   public String desc;

   @Override
   public AnyClawProfileActivityItem build() {
      String id = this.id;
      // Empty strings pass; only null fields throw, and the exception names each of id, title or
      // desc that is missing.
      if (id == null || this.title == null || this.desc == null) {
         throw Internal.missingRequiredFields(id, "id", this.title, "title", this.desc, "desc");
      }
      return new AnyClawProfileActivityItem(this.id, this.title, this.desc, this.buildUnknownFields());
   }
}
