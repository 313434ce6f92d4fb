/*
 * Immutable Wire message carrying a list of Note items, a numeric update index and opaque context
 * bytes; ADAPTER encodes it. The list is frozen at construction, and newBuilder copies it back out
 * as a mutable list.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.NotesUpdateParamsAdapter;
import app.proto.codec.UpdateIndexParamsBuilder;

import java.util.List;

import okio.ByteString;

public final class FuncParamsUpdateIndex extends Message<FuncParamsUpdateIndex, UpdateIndexParamsBuilder> {
    public static final ProtoAdapter<FuncParamsUpdateIndex> ADAPTER = new NotesUpdateParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsUpdateIndex.class);
    /**
     * Long is boxed, so update_index can be null, because the constructor does not replace it with
     * this 0L.
     */
    public static final Long DEFAULT_UPDATE_INDEX = 0L;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final ByteString _molten_ctx;
    public final List<Note> notes;
    public final Long update_index;

    @Override
    public String toString() {
        return FuncParamsUpdateIndex.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * Takes the notes list first, under the name items, and then update_index.
     */
    public FuncParamsUpdateIndex(List<Note> items, Long update_index, ByteString moltenCtx) {
        this(items, update_index, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsUpdateIndex(List<Note> items, Long update_index, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // A null items list throws NullPointerException labelled "notes"; otherwise a read-only
        // copy is kept.
        this.notes = Internal.immutableCopyOf("notes", items);
        this.update_index = update_index;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public UpdateIndexParamsBuilder newBuilder() {
        UpdateIndexParamsBuilder builder = new UpdateIndexParamsBuilder();
        // The builder stores the notes under items, in a list separate from this message's own.
        builder.items = Internal.copyOf("notes", this.notes);
        builder.updateIndex = this.update_index;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
