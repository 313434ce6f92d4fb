/*
 * Immutable Wire protobuf message holding a list of SkuPlan entries. ADAPTER converts it to and
 * from the wire, the constructors freeze the list with any unknown fields, and newBuilder copies
 * both into a GetSkusResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetSkusResponseAdapter;
import app.proto.codec.GetSkusResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class GetSkusResponse extends Message<GetSkusResponse, GetSkusResponseBuilder> {
    public static final ProtoAdapter<GetSkusResponse> ADAPTER;
    private static final long serialVersionUID = 0;
    public final List<SkuPlan> plans;

    static {
        ADAPTER = new GetSkusResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetSkusResponse.class);
    }

    public GetSkusResponse(List<SkuPlan> plans) {
        this(plans, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetSkusResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetSkusResponse(List<SkuPlan> plans, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The field is named plans but holds SkuPlan items; it is stored as an immutable copy of
        // the argument.
        this.plans = Internal.immutableCopyOf("plans", plans);
    }

    @Override
    public GetSkusResponseBuilder newBuilder() {
        GetSkusResponseBuilder builder = new GetSkusResponseBuilder();
        // The builder names the list skus, and it receives its own mutable copy.
        builder.skus = Internal.copyOf("plans", this.plans);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
