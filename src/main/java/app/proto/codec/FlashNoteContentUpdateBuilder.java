/*
 * Collects a note id and four lists of inserted, updated, deleted and moved entries into a
 * FlashNoteContentUpdate; each list starts empty and mutable so entries can be appended.
 */
package app.proto.codec;

import axon.proto.FlashNoteContentUpdate;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class FlashNoteContentUpdateBuilder extends Message.Builder<FlashNoteContentUpdate, FlashNoteContentUpdateBuilder> {

    public String noteId;

    public List inserted = Internal.newMutableList();

    public List updated = Internal.newMutableList();

    public List deleted = Internal.newMutableList();

    public List moved = Internal.newMutableList();

    public FlashNoteContentUpdateBuilder() {
        super();
    }

    @Override
    public FlashNoteContentUpdate build() {
        // No field is checked here, so even noteId may be null, and an update with all four lists
        // empty still builds.
        return new FlashNoteContentUpdate(
            this.noteId,
            this.inserted,
            this.updated,
            this.deleted,
            this.moved,
            this.buildUnknownFields()
        );
    }
}
