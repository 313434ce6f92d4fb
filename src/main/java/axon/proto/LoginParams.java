/*
 * Immutable Wire protobuf message wrapping a UserLoginParams value and a molten context byte
 * string. Constructors give the shared ADAPTER and unknown fields to the Message base class, tying
 * this type to its length-delimited codec. newBuilder copies each field into a LoginParamsBuilder
 * so a modified copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.LoginParamsAdapter;
import app.proto.codec.LoginParamsBuilder;

import okio.ByteString;

public final class LoginParams extends Message<LoginParams, LoginParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<LoginParams> ADAPTER = new LoginParamsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            LoginParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final UserLoginParams params;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable LoginParams instance.
     */
    public LoginParams(UserLoginParams params, ByteString _molten_ctx) {
        // Messages created directly start with no unknown fields.
        this(params, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable LoginParams instance.
     */
    public LoginParams(UserLoginParams params, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.params = params;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // The login params are not printed; the output holds just the class name and hash code.
        return LoginParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public LoginParamsBuilder newBuilder() {
        LoginParamsBuilder builder;
        builder = new LoginParamsBuilder();
        builder.params = params;
        builder.moltenCtx = _molten_ctx;
        // Unknown fields are copied across so they are not dropped when the builder is used.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
