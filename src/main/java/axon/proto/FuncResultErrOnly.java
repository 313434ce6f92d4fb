/*
 * Wraps a failed call's error and its _molten_ctx bytes as a Wire message. The two-argument
 * constructor supplies empty unknown fields and delegates to the three-argument one, which
 * registers ADAPTER with the Message base. newBuilder reverses this by copying every field into a
 * FuncErrorResultBuilder2, so a changed copy can be built without touching this immutable
 * instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncErrorResultBuilder2;
import app.proto.codec.FuncResultErrAdapter;

import okio.ByteString;

/**
 * Carries only a FuncErrorXeced0ab617acf7e1 and context bytes; there is no ret field to read.
 */
public final class FuncResultErrOnly extends Message<FuncResultErrOnly, FuncErrorResultBuilder2> {
    /**
     * Built once when the class loads and passed to every instance's Message constructor, so all
     * encoding and decoding of this type goes through FuncResultErrAdapter.
     */
    public static final ProtoAdapter<FuncResultErrOnly> ADAPTER = new FuncResultErrAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultErrOnly.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; neither constructor applies it, so a null argument stays null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FuncErrorXeced0ab617acf7e1 err;

    public final ByteString _molten_ctx;

    public FuncResultErrOnly(FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
        this(err, _molten_ctx, ByteString.EMPTY);
    }

    public FuncResultErrOnly(FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash, e.g. axon.proto.FuncResultErrOnly@1b6d3586, so err
        // and the context bytes are not shown.
        return FuncResultErrOnly.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncErrorResultBuilder2 newBuilder() {
        FuncErrorResultBuilder2 builder = new FuncErrorResultBuilder2();
        builder.err = this.err;
        // The builder names this field moltenCtx; the same ByteString reference is handed over.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
