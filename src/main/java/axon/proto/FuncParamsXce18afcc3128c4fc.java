/*
 * Immutable Wire message carrying only a MoltenFfiInstanceMsg callback and an opaque _molten_ctx
 * payload. The short constructor adds empty unknown fields and defers to the full one, which
 * passes ADAPTER to the Message base. newBuilder copies both fields and the unknown fields into a
 * CallbackOnlyParamsBuilder2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackOnlyParamsBuilder2;
import app.proto.codec.CallbackParamsAdapter7;

import okio.ByteString;

public final class FuncParamsXce18afcc3128c4fc extends Message<FuncParamsXce18afcc3128c4fc, CallbackOnlyParamsBuilder2> {

    private static final long serialVersionUID = 0L;

    /**
     * Shared codec that each instance registers with the Message base.
     */
    public static final ProtoAdapter<FuncParamsXce18afcc3128c4fc> ADAPTER = new CallbackParamsAdapter7(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXce18afcc3128c4fc.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    public FuncParamsXce18afcc3128c4fc(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash, never the callback or the context.
        return FuncParamsXce18afcc3128c4fc.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXce18afcc3128c4fc(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public CallbackOnlyParamsBuilder2 newBuilder() {
        CallbackOnlyParamsBuilder2 builder = new CallbackOnlyParamsBuilder2();
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // Unknown fields travel with the copy, so the builder holds everything this instance held.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
