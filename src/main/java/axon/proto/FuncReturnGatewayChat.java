/*
 * Carries a GetGatewayChatResponse as a function return value together with _molten_ctx bytes in a
 * Wire message. The short constructor adds empty unknown fields before delegating to the long one,
 * which gives ADAPTER to Message. newBuilder copies ret, the context and unknown fields into a
 * FuncReturnGatewayChatBuilder, the route for deriving an edited copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnGatewayChatBuilder;
import app.proto.codec.FuncReturnX02654399ee764f24Adapter;

import okio.ByteString;

public final class FuncReturnGatewayChat extends Message<FuncReturnGatewayChat, FuncReturnGatewayChatBuilder> {
    /**
     * FuncReturnX02654399ee764f24Adapter, created once per class load, handles every instance's
     * wire format.
     */
    public static final ProtoAdapter<FuncReturnGatewayChat> ADAPTER = new FuncReturnX02654399ee764f24Adapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnGatewayChat.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; constructors never apply it themselves.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final GetGatewayChatResponse ret;

    public final ByteString _molten_ctx;

    public FuncReturnGatewayChat(GetGatewayChatResponse ret, ByteString _molten_ctx) {
        this(ret, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Values are stored unchecked, so a null ret or context stays null.
     */
    public FuncReturnGatewayChat(GetGatewayChatResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Output is class name and hex hash only, e.g. axon.proto.FuncReturnGatewayChat@4e25154f.
        return FuncReturnGatewayChat.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncReturnGatewayChatBuilder newBuilder() {
        FuncReturnGatewayChatBuilder builder = new FuncReturnGatewayChatBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Carrying unknown fields over keeps tags this class does not declare when the builder
        // builds a new message.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
