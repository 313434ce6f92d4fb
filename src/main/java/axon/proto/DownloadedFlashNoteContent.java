/*
 * Represents downloaded flash note content as an immutable Wire protobuf message: a text body plus
 * lists of urls and images. The constructor stores both lists as immutable copies. newBuilder
 * gives the builder mutable copies in its noteTitle, blocks and attachments fields, along with the
 * unknown wire fields.
 */
package axon.proto;

import app.proto.codec.DownloadedFlashNoteContentAdapter;
import app.proto.codec.DownloadedFlashNoteContentBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class DownloadedFlashNoteContent extends Message<DownloadedFlashNoteContent, DownloadedFlashNoteContentBuilder> {
    public static final String DEFAULT_TEXT = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<DownloadedFlashNoteContent> ADAPTER = new DownloadedFlashNoteContentAdapter(FieldEncoding.LENGTH_DELIMITED, DownloadedFlashNoteContent.class);
    public final List<String> images;
    public final String text;
    public final List<String> urls;

    /**
     * The parameters come in the order text, urls, images. Both lists have the same type, so
     * passing them in swapped order compiles without warning.
     */
    public DownloadedFlashNoteContent(final String text, final List<String> urls, final List<String> images) {
        this(text, urls, images, ByteString.EMPTY);
    }

    public String toString() {
        return DownloadedFlashNoteContent.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public DownloadedFlashNoteContent(final String text, final List<String> urls, final List<String> images, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        this.urls = Internal.immutableCopyOf("urls", urls);
        this.images = Internal.immutableCopyOf("images", images);
    }

    public DownloadedFlashNoteContentBuilder newBuilder() {
        DownloadedFlashNoteContentBuilder builder = new DownloadedFlashNoteContentBuilder();
        // The builder names differ from the message names: text goes into noteTitle, urls into
        // blocks and images into attachments. Any code that reads the builder must use those
        // names.
        builder.noteTitle = this.text;
        builder.blocks = Internal.copyOf("urls", this.urls);
        builder.attachments = Internal.copyOf("images", this.images);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
