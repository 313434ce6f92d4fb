/*
 * Carries a GetAnyClawProfileResponse plus a _molten_ctx byte string as an immutable Wire message.
 * ADAPTER, set in the static block, serializes it. newBuilder returns a
 * GetAnyClawProfileReturnBuilder loaded with the same data. That builder calls the context
 * extraBytes and the response response, so code that edits the message must use those names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetAnyClawProfileReturnBuilder;
import app.proto.codec.GetAnyClawProfileFuncReturnAdapter;

import okio.ByteString;

public final class GetAnyClawProfileFuncReturn extends Message<GetAnyClawProfileFuncReturn, GetAnyClawProfileReturnBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<GetAnyClawProfileFuncReturn> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * No default is declared for this nested message, so it can be null.
     */
    public final GetAnyClawProfileResponse ret;
    public final ByteString _molten_ctx;

    public GetAnyClawProfileFuncReturn(GetAnyClawProfileResponse ret, ByteString moltenCtx) {
        // Fills in ByteString.EMPTY for the unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Deliberately minimal: the class name and hex hash code, with no profile contents.
        return GetAnyClawProfileFuncReturn.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public GetAnyClawProfileFuncReturn(GetAnyClawProfileResponse ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public GetAnyClawProfileReturnBuilder newBuilder() {
        GetAnyClawProfileReturnBuilder builder = new GetAnyClawProfileReturnBuilder();
        builder.response = this.ret;
        // In this builder the _molten_ctx bytes are stored in extraBytes.
        builder.extraBytes = this._molten_ctx;
        // Keeps unknown fields through the rebuild, so that they are written back on encode.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // The adapter is bound to this class with LENGTH_DELIMITED, the encoding Wire uses for
        // messages.
        ADAPTER = new GetAnyClawProfileFuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, GetAnyClawProfileFuncReturn.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
