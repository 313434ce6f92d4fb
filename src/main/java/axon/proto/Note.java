/*
 * Carries one note card as an immutable Wire protobuf message: a card type, a note id, the body
 * text, a title and three URLs. A card is built from constructor arguments and encoded by ADAPTER.
 * Because its fields are final, it is changed by going through the NoteBuilder that newBuilder
 * returns.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.NoteAdapter;
import app.proto.codec.NoteBuilder;

import okio.ByteString;

public final class Note extends Message<Note, NoteBuilder> {
    public static final ProtoAdapter<Note> ADAPTER = new NoteAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Note.class);

    private static final long serialVersionUID = 0L;

    /**
     * The default card type is the note variant. Like the string defaults, it is not applied by
     * the constructors here.
     */
    public static final CardType DEFAULT_CARD_TYPE = CardType.VAR_CARD_TYPE_NOTE;

    public static final String DEFAULT_NOTE_ID = "";

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_URL = "";

    public static final String DEFAULT_ICON_URL = "";

    public static final String DEFAULT_IMAGE_URL = "";

    /**
     * 卡片类型
     */
    public final CardType card_type;

    public final String note_id;

    /**
     * 正文内容
     */
    public final String content;

    /**
     * 卡片标题
     */
    public final String title;

    public final String url;

    public final String icon_url;

    public final String image_url;

    /**
     * Shorter form that records no unknown fields, passing ByteString.EMPTY to the full
     * constructor.
     */
    public Note(CardType card_type, String note_id, String content, String title, String url, String icon_url,
            String image_url) {
        this(card_type, note_id, content, title, url, icon_url, image_url, ByteString.EMPTY);
    }

    public Note(CardType card_type, String note_id, String content, String title, String url, String icon_url,
            String image_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.card_type = card_type;
        this.note_id = note_id;
        this.content = content;
        this.title = title;
        this.url = url;
        this.icon_url = icon_url;
        this.image_url = image_url;
    }

    /**
     * Copies the fields into a new builder, with two renames: icon_url lands in coverUrl and
     * image_url lands in sourceUrl. Builder code that reads those names therefore gets these two
     * URLs.
     */
    @Override public NoteBuilder newBuilder() {
        NoteBuilder builder = new NoteBuilder();
        builder.cardType = card_type;
        builder.noteId = note_id;
        builder.content = content;
        builder.title = title;
        builder.url = url;
        builder.coverUrl = icon_url;
        builder.sourceUrl = image_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows only the class name and hex hash, never the content or the URLs.
        return Note.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
