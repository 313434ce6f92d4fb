/*
 * Immutable Wire message holding a target duration as a boxed Double and a byte context.
 * ToDurationParamsAdapter encodes it length-delimited, and newBuilder reopens it as a
 * ToDurationParamsBuilder.
 */
package nortavan.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

import app.dorlador.wire.ToDurationParamsBuilder;
import app.dorlador.wire.ToDurationParamsAdapter;

public final class FuncParamsX20ec1c846f59d02f extends Message<FuncParamsX20ec1c846f59d02f, ToDurationParamsBuilder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FuncParamsX20ec1c846f59d02f> ADAPTER = new ToDurationParamsAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        FuncParamsX20ec1c846f59d02f.class
    );

    /**
     * Boxed default of zero; to_duration itself is a Double and can hold null when null is passed
     * in.
     */
    public static final Double DEFAULT_TO_DURATION = 0.0D;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final Double to_duration;

    public final ByteString _molten_ctx;

    /**
     * Fills the unknown fields with ByteString.EMPTY before the full constructor hands them to
     * Message.
     */
    public FuncParamsX20ec1c846f59d02f(Double to_duration, ByteString _molten_ctx) {
        this(to_duration, _molten_ctx, ByteString.EMPTY);
    }

    public FuncParamsX20ec1c846f59d02f(Double to_duration, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.to_duration = to_duration;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public ToDurationParamsBuilder newBuilder() {
        ToDurationParamsBuilder builder = new ToDurationParamsBuilder();
        // Unlike the context field, this builder field keeps the snake_case name of the message
        // field.
        builder.to_duration = to_duration;
        builder.moltenCtx = _molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return getClass().getName() + '@' + Integer.toHexString(hashCode());
    }
}
