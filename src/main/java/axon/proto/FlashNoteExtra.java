/*
 * Immutable Wire message with a note's side data: a memo_order string, a list of ResourceMemoTag,
 * an is_asr_recover flag and a memo_ai_summary_status string. FlashNote carries it in its extra
 * field, and newBuilder copies it out for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FlashNoteExtraAdapter;
import app.proto.codec.FlashNoteExtraBuilder;

import java.util.List;

import okio.ByteString;

public final class FlashNoteExtra extends Message<FlashNoteExtra, FlashNoteExtraBuilder> {

    public static final ProtoAdapter<FlashNoteExtra> ADAPTER = new FlashNoteExtraAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FlashNoteExtra.class
    );

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so a null is_asr_recover or a null string
     * stays null.
     */
    public static final Boolean DEFAULT_IS_ASR_RECOVER = false;

    public static final String DEFAULT_MEMO_ORDER = "";

    public static final String DEFAULT_MEMO_AI_SUMMARY_STATUS = "";

    public final String memo_order;

    public final List<ResourceMemoTag> tag_list;

    public final Boolean is_asr_recover;

    public final String memo_ai_summary_status;

    public FlashNoteExtra(String memo_order, List<ResourceMemoTag> tag_list, Boolean is_asr_recover, String memo_ai_summary_status) {
        this(memo_order, tag_list, is_asr_recover, memo_ai_summary_status, ByteString.EMPTY);
    }

    public FlashNoteExtra(String memo_order, List<ResourceMemoTag> tag_list, Boolean is_asr_recover, String memo_ai_summary_status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.memo_order = memo_order;
        // tag_list is the only collection and is stored as an unmodifiable copy.
        // Internal.immutableCopyOf rejects a null list.
        this.tag_list = Internal.immutableCopyOf("tag_list", tag_list);
        this.is_asr_recover = is_asr_recover;
        this.memo_ai_summary_status = memo_ai_summary_status;
    }

    @Override
    public String toString() {
        return FlashNoteExtra.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    @Override
    public FlashNoteExtraBuilder newBuilder() {
        FlashNoteExtraBuilder builder = new FlashNoteExtraBuilder();
        // Mapping into the builder: memo_order goes to noteId, tag_list to segments,
        // is_asr_recover to isAsrRecover and memo_ai_summary_status to audioUrl. The unknown
        // fields are appended last.
        builder.noteId = this.memo_order;
        builder.segments = Internal.copyOf("tag_list", this.tag_list);
        builder.isAsrRecover = this.is_asr_recover;
        builder.audioUrl = this.memo_ai_summary_status;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
