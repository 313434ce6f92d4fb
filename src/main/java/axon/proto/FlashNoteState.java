/*
 * Immutable Wire message for a batch of notes: the FlashNote list plus has_more, next_cursor and
 * last_updated. The notes list is frozen at construction. newBuilder copies all four values and
 * the unknown fields into a FlashNoteStateBuilder, where notes becomes items.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FlashNoteStateAdapter;
import app.proto.codec.FlashNoteStateBuilder;

import java.util.List;

import okio.ByteString;

public final class FlashNoteState extends Message<FlashNoteState, FlashNoteStateBuilder> {

    public static final ProtoAdapter<FlashNoteState> ADAPTER = new FlashNoteStateAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FlashNoteState.class
    );

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_HAS_MORE = false;

    public static final String DEFAULT_NEXT_CURSOR = "";

    /**
     * Like the other boxed fields, last_updated is stored as passed; this zero default is never
     * substituted for null.
     */
    public static final Long DEFAULT_LAST_UPDATED = 0L;

    public final List<FlashNote> notes;

    public final Boolean has_more;

    public final String next_cursor;

    public final Long last_updated;

    public FlashNoteState(List<FlashNote> notes, Boolean has_more, String next_cursor, Long last_updated) {
        this(notes, has_more, next_cursor, last_updated, ByteString.EMPTY);
    }

    public FlashNoteState(List<FlashNote> notes, Boolean has_more, String next_cursor, Long last_updated, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list cannot change through this message, and a null argument throws from
        // Internal.immutableCopyOf with the name notes.
        this.notes = Internal.immutableCopyOf("notes", notes);
        this.has_more = has_more;
        this.next_cursor = next_cursor;
        this.last_updated = last_updated;
    }

    @Override
    public String toString() {
        return FlashNoteState.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FlashNoteStateBuilder newBuilder() {
        FlashNoteStateBuilder builder = new FlashNoteStateBuilder();
        builder.items = Internal.copyOf("notes", this.notes);
        builder.hasMore = this.has_more;
        builder.nextCursor = this.next_cursor;
        builder.lastUpdated = this.last_updated;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
