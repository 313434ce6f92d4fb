/*
 * Immutable Wire message for a list of FlashNoteTask entries with has_more and next_cursor; it has
 * the same shape as FlashNoteState but no timestamp. The tasks list is frozen on construction, and
 * newBuilder copies it back into the builder's items.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FlashNoteTaskListStateAdapter;
import app.proto.codec.FlashNoteTaskListStateBuilder;

import java.util.List;

import okio.ByteString;

public final class FlashNoteTaskListState extends Message<FlashNoteTaskListState, FlashNoteTaskListStateBuilder> {

    public static final ProtoAdapter<FlashNoteTaskListState> ADAPTER = new FlashNoteTaskListStateAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FlashNoteTaskListState.class
    );

    private static final long serialVersionUID = 0L;

    /**
     * These false and empty defaults are not applied, so a null has_more stays null. Readers
     * should test it with Boolean.TRUE.equals or a similar null-tolerant check.
     */
    public static final Boolean DEFAULT_HAS_MORE = false;

    public static final String DEFAULT_NEXT_CURSOR = "";

    public final List<FlashNoteTask> tasks;

    public final Boolean has_more;

    public final String next_cursor;

    public FlashNoteTaskListState(List<FlashNoteTask> tasks, Boolean has_more, String next_cursor) {
        this(tasks, has_more, next_cursor, ByteString.EMPTY);
    }

    public FlashNoteTaskListState(List<FlashNoteTask> tasks, Boolean has_more, String next_cursor, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Unmodifiable copy of tasks; a null list throws from Internal.immutableCopyOf with the
        // name tasks.
        this.tasks = Internal.immutableCopyOf("tasks", tasks);
        this.has_more = has_more;
        this.next_cursor = next_cursor;
    }

    @Override
    public String toString() {
        return FlashNoteTaskListState.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FlashNoteTaskListStateBuilder newBuilder() {
        FlashNoteTaskListStateBuilder builder = new FlashNoteTaskListStateBuilder();
        // Internal.copyOf gives the builder its own mutable list, so adding tasks there never
        // touches this message.
        builder.items = Internal.copyOf("tasks", this.tasks);
        builder.hasMore = this.has_more;
        builder.nextCursor = this.next_cursor;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
