/*
 * Immutable Wire protobuf message reporting an order's status code, PlanType, expire_time and
 * CreditPack. The static ADAPTER serializes it, and the constructors store the four values and the
 * unknown fields. newBuilder returns a GetPlanOrderStatusResponseBuilder holding the same values.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PlanOrderStatusResponseAdapter;
import app.proto.codec.GetPlanOrderStatusResponseBuilder;

import okio.ByteString;

public final class GetPlanOrderStatusResponse extends Message<GetPlanOrderStatusResponse, GetPlanOrderStatusResponseBuilder> {
    public static final ProtoAdapter<GetPlanOrderStatusResponse> ADAPTER;
    public static final Integer DEFAULT_STATUS;
    public static final PlanType DEFAULT_PLAN_TYPE;
    public static final Long DEFAULT_EXPIRE_TIME;
    private static final long serialVersionUID = 0;
    public final CreditPack credit_pack;
    public final Long expire_time;
    public final PlanType plan_type;
    public final Integer status;

    static {
        // The defaults are set after the adapter: status 0, plan type VAR_PLAN_TYPE_UNKNOWN and
        // expire time 0L. They are boxed as Integer and Long to match the nullable fields.
        ADAPTER = new PlanOrderStatusResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetPlanOrderStatusResponse.class);
        DEFAULT_STATUS = 0;
        DEFAULT_PLAN_TYPE = PlanType.VAR_PLAN_TYPE_UNKNOWN;
        DEFAULT_EXPIRE_TIME = 0L;
    }

    /**
     * All four arguments are boxed or object types, so null is accepted for any of them. The
     * constructor stores what it gets and does not swap null for the DEFAULT_ constants.
     */
    public GetPlanOrderStatusResponse(Integer status, PlanType planType, Long expireTime, CreditPack creditPack) {
        this(status, planType, expireTime, creditPack, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetPlanOrderStatusResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetPlanOrderStatusResponse(Integer status, PlanType plan_type, Long expire_time, CreditPack credit_pack, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.status = status;
        this.plan_type = plan_type;
        this.expire_time = expire_time;
        this.credit_pack = credit_pack;
    }

    @Override
    public GetPlanOrderStatusResponseBuilder newBuilder() {
        GetPlanOrderStatusResponseBuilder builder = new GetPlanOrderStatusResponseBuilder();
        builder.status = this.status;
        builder.planType = this.plan_type;
        builder.expireTime = this.expire_time;
        // credit_pack is handed over by reference, while the scalar fields are immutable boxes
        // that can be shared safely between builder and message.
        builder.creditPack = this.credit_pack;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
