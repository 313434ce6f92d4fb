/*
 * Immutable Wire message pairing an object token with a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx byte string. The FuncParamsObjAdapter in ADAPTER encodes it through the
 * Message superclass, and newBuilder copies the three fields plus the unknown fields into a
 * FuncParamsX36d61e2527499311Builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsX36d61e2527499311Builder;
import app.proto.codec.FuncParamsObjAdapter;

import okio.ByteString;

public final class FuncParamsX36d61e2527499311 extends Message<FuncParamsX36d61e2527499311, FuncParamsX36d61e2527499311Builder> {
    /**
     * Created at class initialization, before the static block assigns DEFAULT__MOLTEN_CTX,
     * because static initializers run in source order.
     */
    public static final ProtoAdapter<FuncParamsX36d61e2527499311> ADAPTER = new FuncParamsObjAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX36d61e2527499311.class);
    private static final long serialVersionUID = 0;
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final String DEFAULT_OBJ_TOKEN = "";
    public final String obj_token;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public FuncParamsX36d61e2527499311(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Code-built instances get ByteString.EMPTY, meaning they carry no unknown fields.
        this(obj_token, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * There is no validation here, so a null token or callback is stored as null.
     */
    public FuncParamsX36d61e2527499311(String obj_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.obj_token = obj_token;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsX36d61e2527499311Builder newBuilder() {
        FuncParamsX36d61e2527499311Builder result = new FuncParamsX36d61e2527499311Builder();
        result.objToken = this.obj_token;
        result.callback = this.callback;
        result.moltenCtx = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Shows only the class name and the hash code in hex, never the token or the callback.
        return FuncParamsX36d61e2527499311.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
