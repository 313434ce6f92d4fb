/*
 * Immutable Wire protobuf message wrapping a GetRewardsHistoryResponse and a molten context byte
 * string. Constructors give the shared ADAPTER and unknown fields to the Message base class, tying
 * this type to its length-delimited codec. newBuilder copies the response, context and unknown
 * fields into a ResponseParamsBuilder so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RewardsHistoryResponseAdapter;
import app.proto.codec.ResponseParamsBuilder;

import okio.ByteString;

public final class ResponseParams extends Message<ResponseParams, ResponseParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ResponseParams> ADAPTER = new RewardsHistoryResponseAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ResponseParams.class);

    /**
     * The constructors store the given context as is; this default is not substituted for null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final GetRewardsHistoryResponse response;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable ResponseParams instance.
     */
    public ResponseParams(GetRewardsHistoryResponse response, ByteString _molten_ctx) {
        // Messages built in code start with no unknown fields.
        this(response, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable ResponseParams instance.
     */
    public ResponseParams(GetRewardsHistoryResponse response, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.response = response;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // The wrapped response is not printed, only the class name and hash code.
        return ResponseParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ResponseParamsBuilder newBuilder() {
        ResponseParamsBuilder builder;
        builder = new ResponseParamsBuilder();
        builder.response = response;
        builder.moltenCtx = _molten_ctx;
        // Keeps unknown fields from a decoded message when moving to the builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
