/*
 * Wraps a poll response as a function return value with _molten_ctx bytes in a Wire message. The
 * two-argument constructor fills in empty unknown fields and delegates to the three-argument one,
 * which registers ADAPTER with Message. newBuilder copies ret, the context and unknown fields into
 * a FeishuPollReturnBuilder so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FeishuPollReturnBuilder;
import app.proto.codec.PollFeishuReturnAdapter;

import okio.ByteString;

public final class FuncReturnFeishuPoll extends Message<FuncReturnFeishuPoll, FeishuPollReturnBuilder> {
    /**
     * Made once per class load; PollFeishuReturnAdapter encodes and decodes every instance.
     */
    public static final ProtoAdapter<FuncReturnFeishuPoll> ADAPTER = new PollFeishuReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnFeishuPoll.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; a null argument is not replaced by it.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    /**
     * There is no error field here, so a failure cannot be carried in this message.
     */
    public final PollFeishuAppResponse ret;

    public final ByteString _molten_ctx;

    public FuncReturnFeishuPoll(PollFeishuAppResponse ret, ByteString _molten_ctx) {
        this(ret, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Stores ret and context as given, with no null checks.
     */
    public FuncReturnFeishuPoll(PollFeishuAppResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints class name and hex hash only, leaving out the response.
        return FuncReturnFeishuPoll.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FeishuPollReturnBuilder newBuilder() {
        FeishuPollReturnBuilder builder = new FeishuPollReturnBuilder();
        builder.ret = this.ret;
        // The builder's field for the context is named moltenCtx.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
