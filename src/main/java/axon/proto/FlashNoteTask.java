/*
 * Immutable Wire message for a task entry made of three strings, page_token, title and page_url.
 * FlashNoteTaskListState.tasks holds these entries.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FlashNoteTaskAdapter;
import app.proto.codec.FlashNoteTaskBuilder;

import okio.ByteString;

public final class FlashNoteTask extends Message<FlashNoteTask, FlashNoteTaskBuilder> {

    public static final ProtoAdapter<FlashNoteTask> ADAPTER = new FlashNoteTaskAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FlashNoteTask.class
    );

    private static final long serialVersionUID = 0L;

    /**
     * Empty-string defaults for the three fields. The constructors do not apply them, so null
     * arguments are kept as null.
     */
    public static final String DEFAULT_PAGE_TOKEN = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_PAGE_URL = "";

    public final String page_token;

    public final String title;

    public final String page_url;

    public FlashNoteTask(String page_token, String title, String page_url) {
        this(page_token, title, page_url, ByteString.EMPTY);
    }

    /**
     * Takes unknown-field bytes alongside the three strings, and newBuilder passes them on to the
     * builder.
     */
    public FlashNoteTask(String page_token, String title, String page_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.page_token = page_token;
        this.title = title;
        this.page_url = page_url;
    }

    @Override
    public String toString() {
        // Gives only the class name and the hex hash, never the title or page_url.
        return FlashNoteTask.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FlashNoteTaskBuilder newBuilder() {
        // Here the builder's field names match the message's field for field.
        FlashNoteTaskBuilder builder = new FlashNoteTaskBuilder();
        builder.pageToken = this.page_token;
        builder.title = this.title;
        builder.pageUrl = this.page_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
