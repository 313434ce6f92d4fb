/*
 * Collects tag_id, reload, callback and an optional moltenCtx for a TagReloadCallbackParams
 * message, and builds it only when the first three are all set.
 */
package app.proto.codec;

import axon.proto.TagReloadCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TagReloadCallbackParamsBuilder
   extends Message.Builder<TagReloadCallbackParams, TagReloadCallbackParamsBuilder> {
   public String tagId;

   public Boolean reload;

   public MoltenFfiInstanceMsg callback;

   public ByteString moltenCtx;

   @Override
   public final TagReloadCallbackParams build() {
      String tagId = this.tagId;
      Boolean reload = this.reload;
      MoltenFfiInstanceMsg callback = this.callback;
      // All three fields are tested before anything is thrown, so the error lists every unset
      // name. For example, it names "tag_id" and "callback" when only reload was given.
      if (tagId != null && reload != null && callback != null) {
         return new TagReloadCallbackParams(this.tagId, this.reload, callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(new Object[]{this.tagId, "tag_id", this.reload, "reload", this.callback, "callback"});
      }
   }
}
