/*
 * Immutable Wire protobuf message wrapping a MemoriesSettingsResponse and a molten context byte
 * string. Constructors pass the shared ADAPTER and unknown fields to the Message base class,
 * binding this type to its length-delimited codec. newBuilder copies the fields into a
 * SettingsParamsBuilder, where the response field is named settingsResponse.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.MemoriesSettingsParamsAdapter;
import app.proto.codec.SettingsParamsBuilder;

import okio.ByteString;

public final class SettingsParams extends Message<SettingsParams, SettingsParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SettingsParams> ADAPTER = new MemoriesSettingsParamsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SettingsParams.class);

    /**
     * The constructors keep whatever context they receive and do not fall back to this default.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final MemoriesSettingsResponse response;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable SettingsParams instance.
     */
    public SettingsParams(MemoriesSettingsResponse response, ByteString _molten_ctx) {
        // Starts with no unknown fields.
        this(response, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable SettingsParams instance.
     */
    public SettingsParams(MemoriesSettingsResponse response,
            ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.response = response;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // The settings response is not included; output is class name plus hash code.
        return SettingsParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public SettingsParamsBuilder newBuilder() {
        SettingsParamsBuilder builder;
        builder = new SettingsParamsBuilder();
        // The builder field is settingsResponse, not response, so edits there must use that name.
        builder.settingsResponse = response;
        builder.moltenCtx = _molten_ctx;
        // Unknown fields are copied too, so they are not lost.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
