/*
 * Carries an AxonMessageFile result and a _molten_ctx byte string in one immutable Wire message.
 * The ADAPTER built in the static block serializes it, and the constructors pass that adapter and
 * the unknown fields up to Message. newBuilder maps ret and _molten_ctx onto builder fields that
 * are named file and ctx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnMessageFileBuilder;
import app.proto.codec.FuncReturnMessageFileAdapter;

import okio.ByteString;

public final class FuncReturnMessageFile extends Message<FuncReturnMessageFile, FuncReturnMessageFileBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnMessageFile> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * A nested message that has no declared default, so it can be null when unset.
     */
    public final AxonMessageFile ret;
    public final ByteString _molten_ctx;

    public FuncReturnMessageFile(AxonMessageFile ret, ByteString moltenCtx) {
        // Supplies ByteString.EMPTY, so a newly created message has no unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Only the class name and hash code are printed, not the message body.
        return FuncReturnMessageFile.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnMessageFile(AxonMessageFile ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnMessageFileBuilder newBuilder() {
        FuncReturnMessageFileBuilder builder = new FuncReturnMessageFileBuilder();
        builder.file = this.ret;
        builder.ctx = this._molten_ctx;
        // The unknown fields go along with the builder so that data this class does not model is
        // kept.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // The static initializer creates this adapter before any instance can be constructed.
        ADAPTER = new FuncReturnMessageFileAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnMessageFile.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
