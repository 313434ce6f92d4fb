/*
 * Wraps a MoltenFfiInstanceMsg callback and opaque context bytes in an immutable Wire message that
 * ADAPTER encodes and decodes; newBuilder hands the same values back for editing.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder14;
import app.proto.codec.FuncParamsCallbackAdapter;

import okio.ByteString;

public final class FuncParamsCallback extends Message<FuncParamsCallback, CallbackParamsBuilder14> {
    /**
     * Every instance shares this codec, and the constructor passes it to the superclass so that
     * encoding goes through it.
     */
    public static final ProtoAdapter<FuncParamsCallback> ADAPTER = new FuncParamsCallbackAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsCallback.class);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    @Override
    public String toString() {
        // Prints only the class name and hash code, never the callback or the context bytes.
        return FuncParamsCallback.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsCallback(MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
        // Starts with no unknown fields, as for a message built in code rather than decoded.
        this(callback, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsCallback(MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.callback = callback;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public CallbackParamsBuilder14 newBuilder() {
        CallbackParamsBuilder14 builder = new CallbackParamsBuilder14();
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
