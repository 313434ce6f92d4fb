/*
 * Builds DownloadedFlashNoteContent from a note title and lists of blocks and attachments; build
 * performs no required-field check, so an unset title is passed on as null.
 */
package app.proto.codec;

import axon.proto.DownloadedFlashNoteContent;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class DownloadedFlashNoteContentBuilder extends Message.Builder<DownloadedFlashNoteContent, DownloadedFlashNoteContentBuilder> {
   public String noteTitle;
   public List blocks;
   public List attachments;

   @Override
   public DownloadedFlashNoteContent build() {
      return new DownloadedFlashNoteContent(this.noteTitle, this.blocks, this.attachments, this.buildUnknownFields());
   }

   public DownloadedFlashNoteContentBuilder() {
      // Both lists start empty and mutable.
      this.blocks = Internal.newMutableList();
      this.attachments = Internal.newMutableList();
   }
}
