/*
 * A Wire message bundling a ResetMyDataResponse result with an opaque byte context. The static
 * adapter handles its encoding, the three-argument constructor also keeps unknown bytes from
 * decoding, and newBuilder copies everything into a builder for an edited copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnResetMyDataBuilder;
import app.proto.codec.ResetMyDataFuncReturnAdapter;

import okio.ByteString;

public final class FuncReturnResetMyData extends Message<FuncReturnResetMyData, FuncReturnResetMyDataBuilder> {
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<FuncReturnResetMyData> ADAPTER = 
        new ResetMyDataFuncReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnResetMyData.class);

    /**
     * The context defaults to an empty byte string in the schema; the constructors store the given
     * value without falling back to it.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

    public final ResetMyDataResponse ret;
    public final ByteString _molten_ctx;

    /**
     * Builds a message with ByteString.EMPTY as its unknown fields.
     */
    public FuncReturnResetMyData(ResetMyDataResponse ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

    @Override
    public String toString() {
        // Deliberately minimal: field values, including the context bytes, are left out of the
        // string.
        return (FuncReturnResetMyData.class.getName() + "@" +
                Integer.toHexString(hashCode()));

    }

    public FuncReturnResetMyData(ResetMyDataResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncReturnResetMyDataBuilder newBuilder() {
        FuncReturnResetMyDataBuilder builder = new FuncReturnResetMyDataBuilder();
        builder.ret = this.ret;
        // The builder takes the context under the name ctx; other builders here use moltenCtx or
        // extraBytes.
        builder.ctx = this._molten_ctx;
        // Without this, unknown fields would be lost when the builder is turned back into a
        // message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
