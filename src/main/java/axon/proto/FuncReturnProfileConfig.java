/*
 * Carries an AnyClawProfileConfig as a function return value plus _molten_ctx bytes in a Wire
 * message. The two-argument constructor fills in empty unknown fields and calls the three-argument
 * one, which registers ADAPTER with Message. newBuilder copies the config, context and unknown
 * fields into a FuncReturnProfileConfigBuilder, the way to derive a modified copy of this
 * immutable instance.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnProfileConfigBuilder;
import app.proto.codec.ProfileConfigFuncReturnAdapter;

import okio.ByteString;

public final class FuncReturnProfileConfig extends Message<FuncReturnProfileConfig, FuncReturnProfileConfigBuilder> {
    /**
     * Built once per class load and shared; ProfileConfigFuncReturnAdapter owns the wire format.
     */
    public static final ProtoAdapter<FuncReturnProfileConfig> ADAPTER = new ProfileConfigFuncReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnProfileConfig.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; a null argument is kept as null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final AnyClawProfileConfig ret;

    public final ByteString _molten_ctx;

    public FuncReturnProfileConfig(AnyClawProfileConfig ret, ByteString _molten_ctx) {
        this(ret, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Neither argument is checked; both are stored as given.
     */
    public FuncReturnProfileConfig(AnyClawProfileConfig ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Only class name and hex hash are shown, so configuration values are left out.
        return FuncReturnProfileConfig.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncReturnProfileConfigBuilder newBuilder() {
        FuncReturnProfileConfigBuilder builder = new FuncReturnProfileConfigBuilder();
        // The builder holds ret under the name config; a change made here must keep that mapping.
        builder.config = this.ret;
        // The context lands in the builder's moltenCtx field.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
