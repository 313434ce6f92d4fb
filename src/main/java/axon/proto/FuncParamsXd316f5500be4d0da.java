/*
 * Immutable Wire message with one MoltenFfiInstanceMsg callback and an opaque _molten_ctx payload.
 * Both constructors converge on the full one, which registers ADAPTER and the unknown fields with
 * the Message base. newBuilder copies the callback, the context and the unknown fields into a
 * CallbackOnlyParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackOnlyParamsBuilder;
import app.proto.codec.MoltenCallbackCtxParamsAdapter;

import okio.ByteString;

public final class FuncParamsXd316f5500be4d0da extends Message<FuncParamsXd316f5500be4d0da, CallbackOnlyParamsBuilder> {

    private static final long serialVersionUID = 0L;

    /**
     * One codec shared by every instance of this class.
     */
    public static final ProtoAdapter<FuncParamsXd316f5500be4d0da> ADAPTER = new MoltenCallbackCtxParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd316f5500be4d0da.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    public FuncParamsXd316f5500be4d0da(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Begins with no unknown fields.
        this(callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Leaves out the callback and the context; prints the class name and hex hash only.
        return FuncParamsXd316f5500be4d0da.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd316f5500be4d0da(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public CallbackOnlyParamsBuilder newBuilder() {
        CallbackOnlyParamsBuilder builder = new CallbackOnlyParamsBuilder();
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // Keeps the unknown fields with the builder's copy of the values.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
