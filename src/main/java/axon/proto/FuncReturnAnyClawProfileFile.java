/*
 * Returns an AnyClawProfileFile together with a _molten_ctx byte string as an immutable Wire
 * message. Serialization is delegated to ADAPTER, which is built in the static initializer.
 * newBuilder moves the state into FuncReturnProfileFileBuilder, whose field names differ from the
 * ones here.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnProfileFileBuilder;
import app.proto.codec.FuncReturnAnyClawProfileFileAdapter;

import okio.ByteString;

public final class FuncReturnAnyClawProfileFile extends Message<FuncReturnAnyClawProfileFile, FuncReturnProfileFileBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnAnyClawProfileFile> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * A nested message, so it has no DEFAULT_ constant. An unset value can arrive as null.
     */
    public final AnyClawProfileFile ret;
    public final ByteString _molten_ctx;

    public FuncReturnAnyClawProfileFile(AnyClawProfileFile ret, ByteString moltenCtx) {
        // Delegates with ByteString.EMPTY for the unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The output leaves out ret and _molten_ctx, so logs never show the file contents.
        return FuncReturnAnyClawProfileFile.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnAnyClawProfileFile(AnyClawProfileFile ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnProfileFileBuilder newBuilder() {
        FuncReturnProfileFileBuilder builder = new FuncReturnProfileFileBuilder();
        // The builder names these two fields file and ctx, rather than ret and _molten_ctx.
        builder.file = this.ret;
        builder.ctx = this._molten_ctx;
        // Preserves unrecognised fields so that they survive a round trip through the builder.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Runs once per class load. Constructors pass this ADAPTER to the Message base.
        ADAPTER = new FuncReturnAnyClawProfileFileAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnAnyClawProfileFile.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
