/*
 * Immutable Wire message holding a start and an end timestamp, a MoltenFfiInstanceMsg callback and
 * an opaque _molten_ctx payload. The four-argument constructor adds empty unknown fields and
 * defers to the full one, which registers ADAPTER with the Message base. newBuilder copies all
 * four values and the unknown fields into a FuncParamsTimeRangeBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsTimeRangeBuilder;
import app.proto.codec.TimeRangeParamsAdapter;

import okio.ByteString;

public final class FuncParamsXd6bcebba2d502300 extends Message<FuncParamsXd6bcebba2d502300, FuncParamsTimeRangeBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsXd6bcebba2d502300> ADAPTER = new TimeRangeParamsAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsXd6bcebba2d502300.class);

    public static final Long DEFAULT_START_TIMESTAMP = 0L;

    /**
     * Aliases the start default, so both defaults are the same boxed 0L.
     */
    public static final Long DEFAULT_END_TIMESTAMP = DEFAULT_START_TIMESTAMP;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    /**
     * Boxed, so a caller may pass null; the constructor stores the value as given.
     */
    public final Long start_timestamp;

    public final Long end_timestamp;

    public final MoltenFfiInstanceMsg callback;

    public final ByteString _molten_ctx;

    public FuncParamsXd6bcebba2d502300(Long start_timestamp, Long end_timestamp, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(start_timestamp, end_timestamp, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints neither timestamp; the output is the class name, '@' and the hex hash.
        return FuncParamsXd6bcebba2d502300.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public FuncParamsXd6bcebba2d502300(Long start_timestamp, Long end_timestamp, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_timestamp = start_timestamp;
        this.end_timestamp = end_timestamp;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsTimeRangeBuilder newBuilder() {
        FuncParamsTimeRangeBuilder builder = new FuncParamsTimeRangeBuilder();
        // The timestamps are copied by reference into the builder's camelCase fields.
        builder.startTimestamp = this.start_timestamp;
        builder.endTimestamp = this.end_timestamp;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
