/*
 * Immutable Wire message carrying a list of FlashNote entries under deleted_notes, plus opaque
 * context bytes; ADAPTER handles the encoding. The list is frozen at construction, and newBuilder
 * hands it back as a mutable copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncParamsDeletedNotesAdapter;
import app.proto.codec.ListParamsBuilder2;

import java.util.List;

import okio.ByteString;

public final class FuncParamsDeletedNotes extends Message<FuncParamsDeletedNotes, ListParamsBuilder2> {
    public static final ProtoAdapter<FuncParamsDeletedNotes> ADAPTER = new FuncParamsDeletedNotesAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsDeletedNotes.class);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final List<FlashNote> deleted_notes;
    public final ByteString _molten_ctx;

    @Override
    public String toString() {
        return FuncParamsDeletedNotes.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsDeletedNotes(List<FlashNote> items, ByteString moltenCtx) {
        // Delegates with empty unknown fields; the items list must not be null.
        this(items, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsDeletedNotes(List<FlashNote> items, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The label "deleted_notes" appears in the exception message if items is null; the copy
        // keeps this message apart from later edits to items.
        this.deleted_notes = Internal.immutableCopyOf("deleted_notes", items);
        this._molten_ctx = moltenCtx;
    }

    @Override
    public ListParamsBuilder2 newBuilder() {
        ListParamsBuilder2 builder = new ListParamsBuilder2();
        // builder.items is a separate list, so adding or removing notes there does not change
        // deleted_notes.
        builder.items = Internal.copyOf("deleted_notes", this.deleted_notes);
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
