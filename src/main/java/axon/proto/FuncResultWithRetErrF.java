/*
 * Wraps a ListClawsFuncReturn value, a FuncErrorX0bf8b5c665c57f35 error and _molten_ctx bytes in
 * one Wire message. The three-argument constructor supplies empty unknown fields and calls the
 * four-argument one, which hands ADAPTER to Message. newBuilder copies all fields and unknown
 * fields into a FuncResultBuilder8, so changes are made on a builder while this instance stays
 * fixed.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncResultBuilder8;
import app.proto.codec.ResultEnvelopeAdapter;

import okio.ByteString;

/**
 * Pairs ListClawsFuncReturn with a FuncErrorX0bf8b5c665c57f35; encoding goes through ResultEnvelopeAdapter.
 */
public final class FuncResultWithRetErrF extends Message<FuncResultWithRetErrF, FuncResultBuilder8> {
    /**
     * Created once at class load; all instances share it for encoding and decoding.
     */
    public static final ProtoAdapter<FuncResultWithRetErrF> ADAPTER = new ResultEnvelopeAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultWithRetErrF.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default context value; constructors keep a null argument as null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final ListClawsFuncReturn ret;

    public final FuncErrorX0bf8b5c665c57f35 err;

    public final ByteString _molten_ctx;

    public FuncResultWithRetErrF(ListClawsFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
        this(ret, err, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * No check that exactly one of ret and err is present; both are stored as given.
     */
    public FuncResultWithRetErrF(ListClawsFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Shows only class name and hex hash, so the return and error contents do not appear.
        return FuncResultWithRetErrF.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncResultBuilder8 newBuilder() {
        FuncResultBuilder8 builder = new FuncResultBuilder8();
        builder.ret = this.ret;
        builder.err = this.err;
        // The builder names this field moltenCtx; the value is the same reference.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
