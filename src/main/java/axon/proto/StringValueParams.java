/*
 * Immutable Wire protobuf message pairing a single string value with a molten context byte string.
 * Each constructor passes the shared ADAPTER, a ValueParamsAdapter2, and the unknown fields to the
 * Message base class. newBuilder copies the value, context and unknown fields into a
 * StringValueParamsBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ValueParamsAdapter2;
import app.proto.codec.StringValueParamsBuilder;

import okio.ByteString;

public final class StringValueParams extends Message<StringValueParams, StringValueParamsBuilder> {
    /**
     * Default for value; the constructors do not apply it, so a null value argument stays null.
     */
    public static final String DEFAULT_VALUE = "";

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<StringValueParams> ADAPTER = new ValueParamsAdapter2(
            FieldEncoding.LENGTH_DELIMITED,
            StringValueParams.class);

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String value;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable StringValueParams instance.
     */
    public StringValueParams(String value, ByteString _molten_ctx) {
        // Delegates with an empty unknown-field set.
        this(value, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable StringValueParams instance.
     */
    public StringValueParams(String value, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.value = value;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // The string value is not printed; only class name and hash code appear.
        return StringValueParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public StringValueParamsBuilder newBuilder() {
        StringValueParamsBuilder builder;
        builder = new StringValueParamsBuilder();
        builder.value = value;
        builder.moltenCtx = _molten_ctx;
        // Unknown fields are kept when moving to the builder, so they are not dropped.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
