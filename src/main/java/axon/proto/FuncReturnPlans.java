/*
 * Wraps a GetAnyClawProfilePlansResponse and a _molten_ctx byte string as an immutable Wire
 * message. Its static ADAPTER handles the encoding in both directions. newBuilder copies the
 * response into the builder field plansResponse, along with the context and the unknown fields, so
 * that a modified message can be produced.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnPlansBuilder;
import app.proto.codec.GetAnyClawProfilePlansFuncReturnAdapter;

import okio.ByteString;

public final class FuncReturnPlans extends Message<FuncReturnPlans, FuncReturnPlansBuilder> {
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<FuncReturnPlans> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * Nested message with no DEFAULT_ constant. The constructors accept null here without
     * checking.
     */
    public final GetAnyClawProfilePlansResponse ret;
    public final ByteString _molten_ctx;

    public FuncReturnPlans(GetAnyClawProfilePlansResponse ret, ByteString moltenCtx) {
        // Chains to the full constructor with no unknown fields.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The string shows identity only, as the class name and hex hash code, and no plan data.
        return FuncReturnPlans.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public FuncReturnPlans(GetAnyClawProfilePlansResponse ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public FuncReturnPlansBuilder newBuilder() {
        FuncReturnPlansBuilder builder = new FuncReturnPlansBuilder();
        builder.plansResponse = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // The unknown fields must be copied too, or a rebuilt message would silently drop them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Created once, with LENGTH_DELIMITED, which is the encoding Wire uses for message types.
        ADAPTER = new GetAnyClawProfilePlansFuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnPlans.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
