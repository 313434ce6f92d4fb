/*
 * Immutable Wire protobuf message holding an object token, a share status string, a callback
 * instance and a molten context byte string. Constructors pass the shared ADAPTER, a
 * ShareCallbackParamsAdapter, and the unknown fields to the Message base class. newBuilder copies
 * every field, renamed to camelCase, into an ObjTokenParamsBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ObjTokenParamsBuilder;
import app.proto.codec.ShareCallbackParamsAdapter;

import okio.ByteString;

public final class ObjTokenParams extends Message<ObjTokenParams, ObjTokenParamsBuilder> {
    /**
     * Defaults for the two string fields; the constructors store whatever they are given, null
     * included, without substituting these.
     */
    public static final String DEFAULT_OBJ_TOKEN = "";

    public static final String DEFAULT_SHARE_STATUS = "";

    private static final long serialVersionUID = 0L;

    /**
     * Every instance encodes and decodes through this one adapter, handed to super in the
     * constructor.
     */
    public static final ProtoAdapter<ObjTokenParams> ADAPTER = new ShareCallbackParamsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ObjTokenParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String obj_token;

    public final String share_status;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable ObjTokenParams instance.
     */
    public ObjTokenParams(String obj_token, String share_status, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Passes an empty unknown-field set for messages built in code.
        this(obj_token, share_status, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable ObjTokenParams instance.
     */
    public ObjTokenParams(String obj_token,
            String share_status,
            MoltenFfiInstanceMsg callback,
            ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.obj_token = obj_token;
        this.share_status = share_status;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // The token and status are left out; only class name and hash code appear.
        return ObjTokenParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ObjTokenParamsBuilder newBuilder() {
        ObjTokenParamsBuilder builder;
        builder = new ObjTokenParamsBuilder();
        builder.objToken = obj_token;
        builder.shareStatus = share_status;
        builder.callback = callback;
        builder.moltenCtx = _molten_ctx;
        // Unknown fields go into the builder as well, so they are kept when a message is rebuilt
        // from it.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
