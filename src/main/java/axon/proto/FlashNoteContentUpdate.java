/*
 * Immutable Wire message describing an edit to a note's content. It carries new text and urls,
 * tokens of existing images, newly attached images as LocalImageInfo entries, and meeting
 * segments. Construction freezes the four lists, and newBuilder copies everything back into a
 * FlashNoteContentUpdateBuilder for modification.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FlashNoteContentUpdateAdapter;
import app.proto.codec.FlashNoteContentUpdateBuilder;

import java.util.List;

import okio.ByteString;

public final class FlashNoteContentUpdate extends Message<FlashNoteContentUpdate, FlashNoteContentUpdateBuilder> {

    public static final String DEFAULT_TEXT = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FlashNoteContentUpdate> ADAPTER = new FlashNoteContentUpdateAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FlashNoteContentUpdate.class
    );

    public final String text;

    public final List<String> urls;

    public final List<String> existing_image_tokens;

    public final List<LocalImageInfo> local_images;

    public final List<MeetingSegment> meeting;

    public FlashNoteContentUpdate(String text, List<String> urls, List<String> existing_image_tokens, List<LocalImageInfo> local_images, List<MeetingSegment> meeting) {
        this(text, urls, existing_image_tokens, local_images, meeting, ByteString.EMPTY);
    }

    public FlashNoteContentUpdate(String text, List<String> urls, List<String> existing_image_tokens, List<LocalImageInfo> local_images, List<MeetingSegment> meeting, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        // The unmodifiable copies keep the message fixed after construction. A null list makes
        // Internal.immutableCopyOf throw, and the exception names the field.
        this.urls = Internal.immutableCopyOf("urls", urls);
        this.existing_image_tokens = Internal.immutableCopyOf("existing_image_tokens", existing_image_tokens);
        this.local_images = Internal.immutableCopyOf("local_images", local_images);
        this.meeting = Internal.immutableCopyOf("meeting", meeting);
    }

    @Override
    public String toString() {
        return FlashNoteContentUpdate.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FlashNoteContentUpdateBuilder newBuilder() {
        FlashNoteContentUpdateBuilder builder = new FlashNoteContentUpdateBuilder();
        // The builder holds the same values under other names: text goes to noteId, urls to
        // inserted, existing_image_tokens to updated, local_images to deleted and meeting to
        // moved. Code reading the builder must follow this mapping rather than the names.
        builder.noteId = this.text;
        builder.inserted = Internal.copyOf("urls", this.urls);
        builder.updated = Internal.copyOf("existing_image_tokens", this.existing_image_tokens);
        builder.deleted = Internal.copyOf("local_images", this.local_images);
        builder.moved = Internal.copyOf("meeting", this.meeting);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
