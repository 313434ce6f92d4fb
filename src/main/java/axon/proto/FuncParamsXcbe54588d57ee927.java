/*
 * Immutable Wire message holding a GetInvoicesResponse plus an opaque _molten_ctx byte payload.
 * Both constructors end in the full one, which passes ADAPTER and the unknown fields to the
 * Message base. newBuilder copies every value back into an InvoicesReplyBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetInvoicesResultAdapter;
import app.proto.codec.InvoicesReplyBuilder;

import okio.ByteString;

public final class FuncParamsXcbe54588d57ee927 extends Message<FuncParamsXcbe54588d57ee927, InvoicesReplyBuilder> {

    private static final long serialVersionUID = 0L;

    /**
     * Single shared codec for this class; every instance hands it to the Message base.
     */
    public static final ProtoAdapter<FuncParamsXcbe54588d57ee927> ADAPTER = new GetInvoicesResultAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXcbe54588d57ee927.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final GetInvoicesResponse response;

    public final ByteString _molten_ctx;

    public FuncParamsXcbe54588d57ee927(GetInvoicesResponse response, ByteString _molten_ctx) {
        // Starts with no unknown fields; the three-argument form keeps any that were read off the
        // wire.
        this(response, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash, so field contents never appear in the string.
        return FuncParamsXcbe54588d57ee927.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXcbe54588d57ee927(GetInvoicesResponse response, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.response = response;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public InvoicesReplyBuilder newBuilder() {
        InvoicesReplyBuilder builder = new InvoicesReplyBuilder();
        builder.response = this.response;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
