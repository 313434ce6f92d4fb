/*
 * Immutable Wire protobuf message that pairs a String key with a Boolean value and a _molten_ctx
 * byte string. KeyValueParamsAdapter encodes and decodes it. Construction fixes all fields.
 * newBuilder returns a FuncParamsKeyValueBuilder seeded with those fields and the unknown fields,
 * so a round trip keeps extra tags.
 */
package axon.proto;

import app.proto.codec.FuncParamsKeyValueBuilder;
import app.proto.codec.KeyValueParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class FuncParamsKeyValue extends Message<FuncParamsKeyValue, FuncParamsKeyValueBuilder> {
    public static final String DEFAULT_KEY = "";
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsKeyValue> ADAPTER = new KeyValueParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsKeyValue.class);

    /**
     * The defaults for key and value are "" and false, but the constructors store arguments as
     * given, so a null Boolean is kept as null.
     */
    public static final Boolean DEFAULT_VALUE = false;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String key;
    public final Boolean value;
    public final ByteString _molten_ctx;

    public FuncParamsKeyValue(String key, Boolean value, ByteString _molten_ctx) {
        this(key, value, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return FuncParamsKeyValue.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsKeyValue(String key, Boolean value, ByteString _molten_ctx, ByteString unknownFields) {
        // The adapter passed to super is the static ADAPTER, so every instance shares one encoder.
        super(ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
        this._molten_ctx = _molten_ctx;
    }

    @Override public FuncParamsKeyValueBuilder newBuilder() {
        FuncParamsKeyValueBuilder builder = new FuncParamsKeyValueBuilder();
        builder.key = this.key;
        builder.value = this.value;
        builder._molten_ctx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
