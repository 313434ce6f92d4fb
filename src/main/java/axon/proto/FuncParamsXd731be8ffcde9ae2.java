/*
 * Immutable Wire message carrying an index, a summary string and an opaque _molten_ctx payload.
 * Both constructors end in the full one, which registers ADAPTER and the unknown fields with the
 * Message base. newBuilder copies the three values and the unknown fields into an
 * IndexedSummaryBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.IndexedSummaryBuilder;
import app.proto.codec.IndexSummaryAdapter;

import okio.ByteString;

public final class FuncParamsXd731be8ffcde9ae2 extends Message<FuncParamsXd731be8ffcde9ae2, IndexedSummaryBuilder> {
    public static final String DEFAULT_SUMMARY = "";
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncParamsXd731be8ffcde9ae2> ADAPTER = new IndexSummaryAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsXd731be8ffcde9ae2.class);
    public static final Long DEFAULT_INDEX = 0L;
    /**
     * Blank final set only in the static block at the end of the class, so it is still null while
     * ADAPTER and DEFAULT_INDEX are initialized above it.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public final Long index;
    public final String summary;
    public final ByteString _molten_ctx;

    public FuncParamsXd731be8ffcde9ae2(Long index, String summary, ByteString _molten_ctx) {
        this(index, summary, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsXd731be8ffcde9ae2(Long index, String summary, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.index = index;
        this.summary = summary;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public IndexedSummaryBuilder newBuilder() {
        IndexedSummaryBuilder builder = new IndexedSummaryBuilder();
        builder.index = this.index;
        builder.summary = this.summary;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Only the class name and hex hash are printed; index and summary are left out.
        return FuncParamsXd731be8ffcde9ae2.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
