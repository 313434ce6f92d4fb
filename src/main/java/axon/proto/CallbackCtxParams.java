/*
 * Immutable Wire protobuf message pairing a callback instance with a molten context byte string.
 * Every constructor hands the shared ADAPTER and the unknown fields to the Message base class, so
 * encoding and decoding go through that adapter. newBuilder copies the state back out into a
 * mutable CallbackCtxParamsBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackCtxParamsBuilder;
import app.proto.codec.FuncParamsCallbackOnlyAdapter;

import okio.ByteString;

public final class CallbackCtxParams extends Message<CallbackCtxParams, CallbackCtxParamsBuilder> {
    private static final long serialVersionUID = 0L;

    /**
     * One adapter per class, passed to super by every constructor; it is built for
     * length-delimited encoding of this class.
     */
    public static final ProtoAdapter<CallbackCtxParams> ADAPTER = new FuncParamsCallbackOnlyAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            CallbackCtxParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable CallbackCtxParams instance.
     */
    public CallbackCtxParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Messages made in code start with no unknown fields.
        this(callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable CallbackCtxParams instance.
     */
    public CallbackCtxParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code, so field contents never show up in logs.
        return CallbackCtxParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public CallbackCtxParamsBuilder newBuilder() {
        CallbackCtxParamsBuilder builder;
        builder = new CallbackCtxParamsBuilder();
        builder.callback = callback;
        builder.moltenCtx = _molten_ctx;
        // Unknown fields read at decode time move into the builder along with the known ones.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
