/*
 * Immutable Wire message for a GetPlansResponse result and its _molten_ctx byte string. The static
 * ADAPTER handles serialization and is given to Message by the constructors. newBuilder moves the
 * state into GetPlansReturnBuilder as plans and extraBytes, together with the unknown fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetPlansReturnBuilder;
import app.proto.codec.GetPlansFuncReturnAdapter;

import okio.ByteString;

public final class GetPlansFuncReturn extends Message<GetPlansFuncReturn, GetPlansReturnBuilder> {

    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<GetPlansFuncReturn> ADAPTER;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    /**
     * A nested message, which has no DEFAULT_ constant. Null is stored without a check.
     */
    public final GetPlansResponse ret;
    public final ByteString _molten_ctx;

    public GetPlansFuncReturn(GetPlansResponse ret, ByteString moltenCtx) {
        // Starts with no unknown fields, because it passes ByteString.EMPTY.
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Only the class identity and hash are shown, and none of the plan data.
        return GetPlansFuncReturn.class.getName() + "@" + Integer.toHexString(this.hashCode());
    }

    public GetPlansFuncReturn(GetPlansResponse ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public GetPlansReturnBuilder newBuilder() {
        GetPlansReturnBuilder builder = new GetPlansReturnBuilder();
        builder.plans = this.ret;
        builder.extraBytes = this._molten_ctx;
        // Without this, unrecognised fields would vanish from any message built from the returned
        // builder.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    static {
        // Set once when the class loads, before any instance exists.
        ADAPTER = new GetPlansFuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, GetPlansFuncReturn.class);
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
