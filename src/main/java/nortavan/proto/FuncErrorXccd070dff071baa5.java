/*
 * Immutable Wire protocol message carrying an error value and a byte context. Its static ADAPTER
 * does the encoding, and newBuilder copies the fields back into a mutable builder so edits produce
 * a new message.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.FuncErrorBuilder;
import app.dorlador.wire.FuncErrorAdapter;

/**
 * Errors.
 */
public final class FuncErrorXccd070dff071baa5 extends Message<FuncErrorXccd070dff071baa5, FuncErrorBuilder> {

    /**
     * Pinned Java serialization version id.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncErrorXccd070dff071baa5> ADAPTER = new FuncErrorAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncErrorXccd070dff071baa5.class
    );

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final DorlaDorCodecError err;

    public final ByteString _molten_ctx;

    /**
     * Convenience form with no unknown fields; the values, including null, are stored exactly as
     * given.
     */
    public FuncErrorXccd070dff071baa5(DorlaDorCodecError err, ByteString _molten_ctx) {
        this(err, _molten_ctx, ByteString.EMPTY);
    }

    public FuncErrorXccd070dff071baa5(DorlaDorCodecError err, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.err = err;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncErrorBuilder newBuilder() {
        FuncErrorBuilder builder = new FuncErrorBuilder();
        builder.err = err;
        builder.moltenCtx = _molten_ctx;
        // Carries the unknown fields over so that a rebuilt message keeps data this class has no
        // field for.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
