/*
 * Builds an EditFlashNoteRequest in which only the object token is required; the extra token and
 * the content update may stay null and are passed on as they are.
 */
package app.proto.codec;

import axon.proto.EditFlashNoteRequest;
import axon.proto.FlashNoteContentUpdate;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class EditFlashNoteRequestBuilder extends Message.Builder<EditFlashNoteRequest, EditFlashNoteRequestBuilder> {
   public String extraToken;
   public String objToken;
   public FlashNoteContentUpdate update;

   @Override
   public final EditFlashNoteRequest build() {
      String objTokenValue = this.objToken;
      if (objTokenValue != null) {
         // The constructor takes objToken first and extraToken second, which is not the order the
         // fields are declared in.
         return new EditFlashNoteRequest(this.objToken, this.extraToken, this.update, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(objTokenValue, "obj_token");
      }
   }
}
