/*
 * Immutable Wire message carrying an invitation_code, a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx payload. The three-argument constructor supplies empty unknown fields to the
 * full one, which registers ADAPTER with the Message base. newBuilder copies every value into an
 * InvitationBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.InvitationBuilder;
import app.proto.codec.InvitationCodeParamsAdapter;

import okio.ByteString;

public final class FuncParamsXd37ba0fc558fb19c extends Message<FuncParamsXd37ba0fc558fb19c, InvitationBuilder> {

    public static final String DEFAULT_INVITATION_CODE = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXd37ba0fc558fb19c> ADAPTER = new InvitationCodeParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd37ba0fc558fb19c.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    /**
     * Stored as given; the constructors don't replace null with DEFAULT_INVITATION_CODE.
     */
    public final String invitation_code;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    public FuncParamsXd37ba0fc558fb19c(String invitation_code, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(invitation_code, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The invitation code is never printed; the output is the class name and hex hash.
        return FuncParamsXd37ba0fc558fb19c.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd37ba0fc558fb19c(String invitation_code, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        // The unknown fields go to the Message base, which keeps them with the message.
        super(ADAPTER, unknownFields);
        this.invitation_code = invitation_code;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public InvitationBuilder newBuilder() {
        InvitationBuilder builder = new InvitationBuilder();
        // invitation_code maps to the builder's invitationCode.
        builder.invitationCode = this.invitation_code;
        builder.callback = this.callback;
        // This builder names the context field context, not moltenCtx.
        builder.context = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
