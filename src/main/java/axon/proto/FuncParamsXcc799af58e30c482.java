/*
 * Immutable Wire message pairing a skill_id string with a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx payload. The short constructor fills in empty unknown fields and defers to
 * the full one, which registers ADAPTER with the Message base. newBuilder reverses this by copying
 * each field into a CallbackParamsBuilder5.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder5;
import app.proto.codec.SkillCallbackParamsAdapter;

import okio.ByteString;

public final class FuncParamsXcc799af58e30c482 extends Message<FuncParamsXcc799af58e30c482, CallbackParamsBuilder5> {

    public static final String DEFAULT_SKILL_ID = "";

    /**
     * Fixed so that Java serialization of this Message does not rely on a computed UID.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXcc799af58e30c482> ADAPTER = new SkillCallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXcc799af58e30c482.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String skill_id;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    public FuncParamsXcc799af58e30c482(String skill_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(skill_id, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Same shape as Object.toString: no field values, including skill_id, are printed.
        return FuncParamsXcc799af58e30c482.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXcc799af58e30c482(String skill_id, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.skill_id = skill_id;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public CallbackParamsBuilder5 newBuilder() {
        CallbackParamsBuilder5 builder = new CallbackParamsBuilder5();
        builder.skillId = this.skill_id;
        // The callback reference is shared with the builder, not copied.
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
