/*
 * Gathers a flash note creation request made of title, content, template id and three lists of
 * tokens and tags; build checks no field before constructing the message.
 */
package app.proto.codec;

import axon.proto.CreateFlashNoteRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class CreateFlashNoteRequestBuilder extends Message.Builder<CreateFlashNoteRequest, CreateFlashNoteRequestBuilder> {
   public String title;
   public List imageTokens;
   public List attachmentTokens;
   public String content;
   public List tags;
   public String templateId;

   @Override
   public CreateFlashNoteRequest build() {
      return new CreateFlashNoteRequest(this.title, this.imageTokens, this.attachmentTokens, this.content, this.tags, this.templateId, this.buildUnknownFields());
   }

   public CreateFlashNoteRequestBuilder() {
      // The three lists start empty and mutable, so items can be appended without creating them
      // first.
      this.imageTokens = Internal.newMutableList();
      this.attachmentTokens = Internal.newMutableList();
      this.tags = Internal.newMutableList();
   }
}
