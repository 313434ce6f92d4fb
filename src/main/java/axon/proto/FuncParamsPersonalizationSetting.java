/*
 * Immutable Wire message that sets one PersonalizationSettingKey to a Boolean, together with a
 * MoltenFfiInstanceMsg callback and opaque context bytes; ADAPTER encodes it. newBuilder copies
 * the key, value, callback, context and unknown fields into a PersonalizationParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PersonalizationParamsBuilder;
import app.proto.codec.PersonalizationSettingRequestAdapter;

import okio.ByteString;

public final class FuncParamsPersonalizationSetting extends Message<FuncParamsPersonalizationSetting, PersonalizationParamsBuilder> {
    public static final ProtoAdapter<FuncParamsPersonalizationSetting> ADAPTER = new PersonalizationSettingRequestAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsPersonalizationSetting.class);
    /**
     * The declared default for key; the constructor does not fall back to it when key is null.
     */
    public static final PersonalizationSettingKey DEFAULT_KEY = PersonalizationSettingKey.VAR_PERSONALIZATION_SETTING_KEY_CORE_MEMORY;
    /**
     * Boolean is boxed, so value can be true, false or null; false is only the declared default.
     */
    public static final Boolean DEFAULT_VALUE = false;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final MoltenFfiInstanceMsg callback;
    public final PersonalizationSettingKey key;
    public final ByteString _molten_ctx;
    public final Boolean value;

    @Override
    public String toString() {
        return FuncParamsPersonalizationSetting.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * The order is key, value, callback, context, and unknown fields start empty.
     */
    public FuncParamsPersonalizationSetting(PersonalizationSettingKey key, Boolean value, MoltenFfiInstanceMsg callback, ByteString moltenCtx) {
        this(key, value, callback, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsPersonalizationSetting(PersonalizationSettingKey key, Boolean value, MoltenFfiInstanceMsg callback, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Each argument is stored as it is, with no null checks.
        this.key = key;
        this.value = value;
        this.callback = callback;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public PersonalizationParamsBuilder newBuilder() {
        PersonalizationParamsBuilder builder = new PersonalizationParamsBuilder();
        // key and value are copied first, then callback and context, in the same order as the
        // constructor takes them.
        builder.key = this.key;
        builder.value = this.value;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
