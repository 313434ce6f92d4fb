/*
 * Builds a Note from a card type, an id and content, with four optional string fields.
 */
package app.proto.codec;

import axon.proto.CardType;
import axon.proto.Note;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class NoteBuilder extends Message.Builder<Note, NoteBuilder> {
  public CardType cardType;
  
  public String noteId;
  
  public String content;
  
  public String title;
  
  /**
   * title, url, coverUrl and sourceUrl are optional.
   */
  public String url;
  
  public String coverUrl;
  
  public String sourceUrl;
  
  @Override
  public final Note build() {
    // cardType, noteId and content are required. With content null and the others set, the
    // exception lists content alone.
    if (this.cardType == null || this.noteId == null || this.content == null)
      throw Internal.missingRequiredFields(this.cardType, "card_type", this.noteId, "note_id", this.content, "content"); 
    // The constructor argument order matches the field order, with the unknown fields last.
    return new Note(this.cardType, this.noteId, this.content, this.title, this.url, this.coverUrl, this.sourceUrl, buildUnknownFields());
  }
}
