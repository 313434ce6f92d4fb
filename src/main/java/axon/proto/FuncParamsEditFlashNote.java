/*
 * Bundles an EditFlashNoteRequest, a MoltenFfiInstanceMsg callback and opaque context bytes into
 * an immutable Wire message encoded by ADAPTER. newBuilder copies all three references, plus the
 * unknown fields, into a RequestCallbackParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.EditFlashNoteRequestAdapter;
import app.proto.codec.RequestCallbackParamsBuilder;

import okio.ByteString;

public final class FuncParamsEditFlashNote extends Message<FuncParamsEditFlashNote, RequestCallbackParamsBuilder> {
    public static final ProtoAdapter<FuncParamsEditFlashNote> ADAPTER = new EditFlashNoteRequestAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsEditFlashNote.class);
    /**
     * Only the context has a declared default; request and callback have none, and the constructor
     * stores null for them if given null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final MoltenFfiInstanceMsg callback;
    public final EditFlashNoteRequest request;
    public final ByteString _molten_ctx;

    @Override
    public String toString() {
        // Reveals no field content, only the class name and the hash code in hex.
        return FuncParamsEditFlashNote.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * The argument order is request, callback, context, which differs from the order in which the
     * fields are declared above.
     */
    public FuncParamsEditFlashNote(EditFlashNoteRequest request, MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
        this(request, callback, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsEditFlashNote(EditFlashNoteRequest request, MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request = request;
        this.callback = callback;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public RequestCallbackParamsBuilder newBuilder() {
        RequestCallbackParamsBuilder builder = new RequestCallbackParamsBuilder();
        // The nested request and callback objects are shared by reference, not copied.
        builder.request = this.request;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
