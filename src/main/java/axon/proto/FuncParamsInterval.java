/*
 * Immutable Wire protobuf message with an Integer interval_min and a _molten_ctx byte string,
 * serialized by IntervalParamsAdapter. Both fields are final and set only by the constructor.
 * newBuilder exposes them through a FuncParamsIntervalBuilder so modified copies can be made.
 */
package axon.proto;

import app.proto.codec.FuncParamsIntervalBuilder;
import app.proto.codec.IntervalParamsAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class FuncParamsInterval extends Message<FuncParamsInterval, FuncParamsIntervalBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsInterval> ADAPTER = new IntervalParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsInterval.class);

    /**
     * Zero is the declared default, but interval_min may still be null because the constructor
     * stores its argument untouched.
     */
    public static final Integer DEFAULT_INTERVAL_MIN = 0;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final Integer interval_min;
    public final ByteString _molten_ctx;

    public FuncParamsInterval(Integer interval_min, ByteString _molten_ctx) {
        this(interval_min, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return FuncParamsInterval.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsInterval(Integer interval_min, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.interval_min = interval_min;
        this._molten_ctx = _molten_ctx;
    }

    @Override public FuncParamsIntervalBuilder newBuilder() {
        FuncParamsIntervalBuilder builder = new FuncParamsIntervalBuilder();
        builder.intervalMin = this.interval_min;
        // The builder keeps _molten_ctx under the name extraBytes, so code that reads the builder
        // must use that field.
        builder.extraBytes = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
