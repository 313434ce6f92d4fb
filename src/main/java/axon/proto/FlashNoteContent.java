/*
 * Immutable Wire message for a note's body. It holds text, lists of urls, images and meeting
 * segments, a url-to-UrlMetadata map and an AiUrlInfo. The constructors store unmodifiable copies
 * of the collections through Wire's Internal helpers, and newBuilder hands mutable copies back to
 * a FlashNoteContentBuilder. Unlike the sibling messages, ADAPTER here is created with
 * FlashNoteContentAdapter's no-argument constructor.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FlashNoteContentAdapter;
import app.proto.codec.FlashNoteContentBuilder;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class FlashNoteContent extends Message<FlashNoteContent, FlashNoteContentBuilder> {

    public static final String DEFAULT_TEXT = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FlashNoteContent> ADAPTER = new FlashNoteContentAdapter();

    public final String text;

    public final List<String> urls;

    public final Map<String, UrlMetadata> url_metadata;

    public final List<String> images;

    public final List<MeetingSegment> meeting;

    public final AiUrlInfo ai_url_info;

    public FlashNoteContent(String text, List<String> urls, Map<String, UrlMetadata> url_metadata, List<String> images, List<MeetingSegment> meeting, AiUrlInfo ai_url_info) {
        this(text, urls, url_metadata, images, meeting, ai_url_info, ByteString.EMPTY);
    }

    public FlashNoteContent(String text, List<String> urls, Map<String, UrlMetadata> url_metadata, List<String> images, List<MeetingSegment> meeting, AiUrlInfo ai_url_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        // Each collection goes through Internal.immutableCopyOf, which rejects null with an
        // exception naming the field. Callers should pass empty lists or maps instead of null.
        this.urls = Internal.immutableCopyOf("urls", urls);
        this.url_metadata = Internal.immutableCopyOf("url_metadata", url_metadata);
        this.images = Internal.immutableCopyOf("images", images);
        this.meeting = Internal.immutableCopyOf("meeting", meeting);
        this.ai_url_info = ai_url_info;
    }

    @Override
    public String toString() {
        return FlashNoteContent.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FlashNoteContentBuilder newBuilder() {
        FlashNoteContentBuilder builder = new FlashNoteContentBuilder();
        // The builder's field names differ from the message's: text goes to title, urls to items,
        // url_metadata to metadata, images to links and meeting to sources. Internal.copyOf gives
        // the builder its own mutable collections, so edits there leave this message unchanged.
        builder.title = this.text;
        builder.items = Internal.copyOf("urls", this.urls);
        builder.metadata = Internal.copyOf("url_metadata", this.url_metadata);
        builder.links = Internal.copyOf("images", this.images);
        builder.sources = Internal.copyOf("meeting", this.meeting);
        builder.aiUrlInfo = this.ai_url_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
