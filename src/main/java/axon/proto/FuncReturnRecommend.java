/*
 * Wraps a GetRecommendResponse as a function return value with _molten_ctx bytes in a Wire
 * message. The short constructor adds empty unknown fields and delegates to the long one, which
 * hands ADAPTER to Message. newBuilder copies the response, context and unknown fields into a
 * RecommendResultBuilder so edits are made on a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.RecommendResultBuilder;
import app.proto.codec.RecommendReturnAdapter;

import okio.ByteString;

public final class FuncReturnRecommend extends Message<FuncReturnRecommend, RecommendResultBuilder> {
    /**
     * Created once when the class loads; RecommendReturnAdapter encodes and decodes every
     * instance.
     */
    public static final ProtoAdapter<FuncReturnRecommend> ADAPTER = new RecommendReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnRecommend.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; the constructors do not substitute it for null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final GetRecommendResponse ret;

    public final ByteString _molten_ctx;

    public FuncReturnRecommend(GetRecommendResponse ret, ByteString _molten_ctx) {
        this(ret, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Stores ret and context unchecked.
     */
    public FuncReturnRecommend(GetRecommendResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints class name and hex hash only, omitting the response.
        return FuncReturnRecommend.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public RecommendResultBuilder newBuilder() {
        RecommendResultBuilder builder = new RecommendResultBuilder();
        // The builder names these fields response and extraBytes rather than ret and moltenCtx.
        builder.response = this.ret;
        builder.extraBytes = this._molten_ctx;
        // Unknown fields are carried over so a rebuilt message keeps tags this class does not
        // declare.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
