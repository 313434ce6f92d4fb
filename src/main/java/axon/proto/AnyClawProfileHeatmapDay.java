/*
 * Immutable Wire message for one dated record: a date string, cost and credit as doubles, a token
 * count and a message count, plus unrecognised bytes. ADAPTER encodes and decodes it. newBuilder
 * copies the five values and the unknown bytes into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileHeatmapDayBuilder;
import app.proto.codec.ProfileHeatmapDayAdapter;

import okio.ByteString;

public final class AnyClawProfileHeatmapDay extends Message<AnyClawProfileHeatmapDay, AnyClawProfileHeatmapDayBuilder> {
    public static final ProtoAdapter<AnyClawProfileHeatmapDay> ADAPTER = new ProfileHeatmapDayAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileHeatmapDay.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_DATE = "";
    public static final Double DEFAULT_COST = 0.0d;
    public static final Double DEFAULT_CREDIT = 0.0d;
    public static final Long DEFAULT_TOKENS = 0L;
    public static final Integer DEFAULT_MESSAGES = 0;

    /**
     * The date is kept as a string; nothing here parses it or checks its format.
     */
    public final String date;
    /**
     * Cost and credit are Double, so sums of them may carry binary rounding error: for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    public final Double cost;
    public final Double credit;
    /**
     * Tokens use Long, while messages use Integer, which caps at 2147483647.
     */
    public final Long tokens;
    public final Integer messages;

    public AnyClawProfileHeatmapDay(String date, Double cost, Double credit, Long tokens, Integer messages) {
        this(date, cost, credit, tokens, messages, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints no figures, only the class name and hex hash code.
        return AnyClawProfileHeatmapDay.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileHeatmapDay(String date, Double cost, Double credit, Long tokens, Integer messages, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.date = date;
        this.cost = cost;
        this.credit = credit;
        this.tokens = tokens;
        this.messages = messages;
    }

    @Override
    public AnyClawProfileHeatmapDayBuilder newBuilder() {
        AnyClawProfileHeatmapDayBuilder builder = new AnyClawProfileHeatmapDayBuilder();
        builder.date = date;
        builder.cost = cost;
        builder.credit = credit;
        builder.tokens = tokens;
        builder.messages = messages;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
