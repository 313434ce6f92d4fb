/*
 * Immutable Wire protobuf message holding a GetAnyClawProfilePlansResponse result and a context
 * byte string. ADAPTER reads and writes it as a length-delimited message. newBuilder hands the
 * values to a FuncReturnProfilePlansBuilder, which calls them profilePlans and ctx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnProfilePlansBuilder;
import app.proto.codec.ProfilePlansResponseAdapter;

import okio.ByteString;

public final class FuncReturnProfilePlans extends Message<FuncReturnProfilePlans, FuncReturnProfilePlansBuilder> {
    public static final ProtoAdapter<FuncReturnProfilePlans> ADAPTER = new ProfilePlansResponseAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            FuncReturnProfilePlans.class
    );
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Nested response message. The constructors do not check it, so it can be null.
     */
    public final GetAnyClawProfilePlansResponse ret;

    public final ByteString _molten_ctx;

    public FuncReturnProfilePlans(GetAnyClawProfilePlansResponse profilePlans, ByteString ctx) {
        this(profilePlans, ctx, ByteString.EMPTY);
    }

    public FuncReturnProfilePlans(GetAnyClawProfilePlansResponse profilePlans, ByteString ctx, ByteString unknownFields) {
        // Message keeps ADAPTER and the unknown bytes. ADAPTER must already be set, and static
        // initialization ensures that before any constructor runs.
        super(ADAPTER, unknownFields);
        this.ret = profilePlans;
        this._molten_ctx = ctx;
    }

    @Override
    public FuncReturnProfilePlansBuilder newBuilder() {
        FuncReturnProfilePlansBuilder builder = new FuncReturnProfilePlansBuilder();
        builder.profilePlans = this.ret;
        builder.ctx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return FuncReturnProfilePlans.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
