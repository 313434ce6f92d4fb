/*
 * Immutable Wire protobuf message that wraps a ScreenSafeAreaList result and a context byte
 * string. ADAPTER is its codec, and FuncReturnSafeAreaBuilder is the route for making changed
 * copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnSafeAreaBuilder;
import app.proto.codec.FuncReturnScreenSafeAreaAdapter2;

import okio.ByteString;

public final class FuncReturnSafeArea extends Message<FuncReturnSafeArea, FuncReturnSafeAreaBuilder> {
    public static final ProtoAdapter<FuncReturnSafeArea> ADAPTER = new FuncReturnScreenSafeAreaAdapter2(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnSafeArea.class
    );
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * The safe-area list result, stored as passed, with no declared default.
     */
    public final ScreenSafeAreaList ret;

    public final ByteString _molten_ctx;

    /**
     * Use this form for new values; an instance that must keep unrecognized fields needs the
     * three-argument form.
     */
    public FuncReturnSafeArea(ScreenSafeAreaList ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    public FuncReturnSafeArea(ScreenSafeAreaList ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnSafeAreaBuilder newBuilder() {
        FuncReturnSafeAreaBuilder builder = new FuncReturnSafeAreaBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints the class name and hex hash code rather than the list contents.
        return FuncReturnSafeArea.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
