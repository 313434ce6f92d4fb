/*
 * Carries the CreateClawResponse result of a call, plus a _molten_ctx byte string, as an immutable
 * Wire message. The static ADAPTER reads and writes it, and the constructors hand ADAPTER and the
 * unknown fields to the Message base. newBuilder turns an instance back into a mutable builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CreateClawFuncReturnBuilder;
import app.proto.codec.FuncReturnCreateClawAdapter;

import okio.ByteString;

public final class CreateClawFuncReturn extends Message<CreateClawFuncReturn, CreateClawFuncReturnBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<CreateClawFuncReturn> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * This is a nested message, so no default constant is declared for it, unlike the byte
     * context.
     */
    public final CreateClawResponse ret;
    public final ByteString _molten_ctx;

    public CreateClawFuncReturn(CreateClawResponse ret, ByteString moltenCtx) {
        // This form is for new messages that have no unknown fields to keep.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return CreateClawFuncReturn.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public CreateClawFuncReturn(CreateClawResponse ret, ByteString moltenCtx, ByteString unknownFields) {
        // Arguments are stored as given, and nothing here checks ret or moltenCtx for null.
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public CreateClawFuncReturnBuilder newBuilder() {
        CreateClawFuncReturnBuilder builder = new CreateClawFuncReturnBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Copying unknownFields lets a rebuilt copy re-emit fields this class does not declare.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Runs once at class load, before any constructor can read ADAPTER.
        ADAPTER = new FuncReturnCreateClawAdapter(FieldEncoding.LENGTH_DELIMITED, CreateClawFuncReturn.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
