/*
 * Packs a FuncReturnList return value, a FuncErrorXeced0ab617acf7e1 error and _molten_ctx bytes
 * into one Wire message. The short constructor adds empty unknown fields and calls the long one,
 * which hands ADAPTER to Message. newBuilder copies all state, unknown fields included, into a
 * FuncResultWithRetErrBBuilder so edits happen on a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import codec.FuncResultWithRetErrBBuilder;
import codec.FuncResultWithRetErrBAdapter;

import okio.ByteString;

public final class FuncResultWithRetErrB extends Message<FuncResultWithRetErrB, FuncResultWithRetErrBBuilder> {
    /**
     * Shared by all instances; FuncResultWithRetErrBAdapter handles the wire format for this type.
     */
    public static final ProtoAdapter<FuncResultWithRetErrB> ADAPTER = new FuncResultWithRetErrBAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultWithRetErrB.class);

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    /**
     * ret is itself a FuncReturnList, which carries its own _molten_ctx, so one result can hold
     * two separate context payloads.
     */
    public final FuncReturnList ret;

    public final FuncErrorXeced0ab617acf7e1 err;

    public final ByteString _molten_ctx;

    public FuncResultWithRetErrB(FuncReturnList ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
        this(ret, err, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * No argument is checked; null ret, err or context is stored as null.
     */
    public FuncResultWithRetErrB(FuncReturnList ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Output is class name plus hex hash, for example
        // axon.proto.FuncResultWithRetErrB@6d06d69c; field values are left out.
        return FuncResultWithRetErrB.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncResultWithRetErrBBuilder newBuilder() {
        FuncResultWithRetErrBBuilder builder = new FuncResultWithRetErrBBuilder();
        builder.ret = this.ret;
        builder.err = this.err;
        // This builder calls the context field context, not moltenCtx.
        builder.context = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
