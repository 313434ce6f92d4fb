/*
 * Holds the same pair as FuncParamsCallback, a callback message plus opaque context bytes, but has
 * its own adapter and builder types, so one cannot stand in for the other.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackCtxParamsAdapter;
import app.proto.codec.CallbackRequestBuilder;

import okio.ByteString;

public final class FuncParamsCallbackRequest extends Message<FuncParamsCallbackRequest, CallbackRequestBuilder> {
    /**
     * Passed to super in the constructor; LENGTH_DELIMITED means it travels as a length-prefixed
     * field when nested in another message.
     */
    public static final ProtoAdapter<FuncParamsCallbackRequest> ADAPTER = new CallbackCtxParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsCallbackRequest.class);
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    @Override
    public String toString() {
        return FuncParamsCallbackRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsCallbackRequest(MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
        // A null callback or context is stored as given; DEFAULT__MOLTEN_CTX is not substituted
        // here.
        this(callback, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsCallbackRequest(MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.callback = callback;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public CallbackRequestBuilder newBuilder() {
        CallbackRequestBuilder builder = new CallbackRequestBuilder();
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // Carrying unknownFields over lets a re-encoded copy keep fields this adapter did not
        // recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
