/*
 * Immutable Wire protobuf message that carries an obj_token string, a MoltenFfiInstanceMsg
 * callback and a _molten_ctx byte string. ObjTokenFuncParamsAdapter encodes and decodes it. Unlike
 * the adapter, its builder comes from the codec package rather than app.proto.codec. newBuilder
 * fills that builder field by field, using the same names as here, and appends the unknown fields.
 */
package axon.proto;

import app.proto.codec.ObjTokenFuncParamsAdapter;
import codec.ObjTokenFuncParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class ObjTokenFuncParams extends Message<ObjTokenFuncParams, ObjTokenFuncParamsBuilder> {
    /**
     * Declared empty default for obj_token. The constructors do not apply it.
     */
    public static final String DEFAULT_OBJ_TOKEN = "";
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ObjTokenFuncParams> ADAPTER = new ObjTokenFuncParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ObjTokenFuncParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String obj_token;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public ObjTokenFuncParams(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(obj_token, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        // Prints no field values, so the token string does not appear in this output.
        return ObjTokenFuncParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ObjTokenFuncParams(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.obj_token = obj_token;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override public ObjTokenFuncParamsBuilder newBuilder() {
        ObjTokenFuncParamsBuilder builder = new ObjTokenFuncParamsBuilder();
        builder.obj_token = this.obj_token;
        builder.callback = this.callback;
        builder._molten_ctx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
