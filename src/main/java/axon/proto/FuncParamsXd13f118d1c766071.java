/*
 * Immutable Wire message whose payload is a single MoltenFfiInstanceMsg callback plus the opaque
 * _molten_ctx bytes. Every instance ends up in the full constructor, which registers ADAPTER and
 * the unknown fields with the Message base. newBuilder hands all of them to a
 * CallbackAckParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackAckParamsBuilder;
import app.proto.codec.CallbackMoltenCtxParamsAdapterAlt;

import okio.ByteString;

public final class FuncParamsXd13f118d1c766071 extends Message<FuncParamsXd13f118d1c766071, CallbackAckParamsBuilder> {

    /**
     * A constant UID keeps Java serialization of this Message independent of the JVM's computed
     * value.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXd13f118d1c766071> ADAPTER = new CallbackMoltenCtxParamsAdapterAlt(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd13f118d1c766071.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    public FuncParamsXd13f118d1c766071(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Empty unknown fields; pass them through the three-argument form to keep them.
        this(callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return FuncParamsXd13f118d1c766071.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd13f118d1c766071(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public CallbackAckParamsBuilder newBuilder() {
        CallbackAckParamsBuilder builder = new CallbackAckParamsBuilder();
        // The builder receives the same callback reference, not a copy.
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
