/*
 * Immutable Wire message with a date string, its display label, daily cost, credit and token usage
 * figures, an item count and a list of AnyClawProfileActivityItem entries, plus unknown fields.
 * ADAPTER encodes and decodes it, and newBuilder hands every value, the list as a mutable copy, to
 * an AnyClawProfileActivityBuilder so an edited message can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AnyClawProfileActivityAdapter;
import app.proto.codec.AnyClawProfileActivityBuilder;

import java.util.List;

import okio.ByteString;

public final class AnyClawProfileActivity extends Message<AnyClawProfileActivity, AnyClawProfileActivityBuilder> {
    public static final ProtoAdapter<AnyClawProfileActivity> ADAPTER = new AnyClawProfileActivityAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileActivity.class);
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_DATE_LABEL = "";
    public static final Double DEFAULT_DAILY_COST = Double.valueOf(0.0d);
    /**
     * DEFAULT_DAILY_CREDIT reuses the DEFAULT_DAILY_COST object, so both are one boxed 0.0 and
     * compare equal with == as well as equals.
     */
    public static final Double DEFAULT_DAILY_CREDIT = DEFAULT_DAILY_COST;
    public static final Long DEFAULT_DAILY_TOKEN_USAGE = 0L;
    public static final Integer DEFAULT_ITEM_COUNT = 0;
    private static final long serialVersionUID = 0;
    public final String date;
    public final String date_label;
    public final Double daily_cost;
    public final Double daily_credit;
    public final Long daily_token_usage;
    /**
     * item_count is stored as given and is not derived from items, so a message can hold 3 here
     * alongside an empty list.
     */
    public final Integer item_count;
    public final List<AnyClawProfileActivityItem> items;

    /**
     * Argument order is date, date_label, daily_cost, daily_credit, daily_token_usage, item_count,
     * items; the two Doubles can be swapped without a compile error.
     */
    public AnyClawProfileActivity(String str, String str2, Double d, Double d2, Long l, Integer num, List<AnyClawProfileActivityItem> list) {
        this(str, str2, d, d2, l, num, list, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Returns class name and hex hash, keeping dates, costs and items out of the text.
        return AnyClawProfileActivity.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public AnyClawProfileActivity(String str, String str2, Double d, Double d2, Long l, Integer num, List<AnyClawProfileActivityItem> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.date = str;
        this.date_label = str2;
        this.daily_cost = d;
        this.daily_credit = d2;
        this.daily_token_usage = l;
        this.item_count = num;
        // items is stored through Internal.immutableCopyOf, so the message holds an unmodifiable
        // list.
        this.items = Internal.immutableCopyOf("items", list);
    }

    @Override
    public AnyClawProfileActivityBuilder newBuilder() {
        AnyClawProfileActivityBuilder anyClawProfileActivityBuilder = new AnyClawProfileActivityBuilder();
        anyClawProfileActivityBuilder.date = this.date;
        anyClawProfileActivityBuilder.dateLabel = this.date_label;
        anyClawProfileActivityBuilder.dailyCost = this.daily_cost;
        anyClawProfileActivityBuilder.dailyCredit = this.daily_credit;
        anyClawProfileActivityBuilder.dailyTokenUsage = this.daily_token_usage;
        anyClawProfileActivityBuilder.itemCount = this.item_count;
        // The builder gets a mutable list from Internal.copyOf, so edits there leave this
        // message's items unchanged.
        anyClawProfileActivityBuilder.items = Internal.copyOf("items", this.items);
        // Unknown fields travel into the builder with the rest.
        anyClawProfileActivityBuilder.addUnknownFields(unknownFields());
        return anyClawProfileActivityBuilder;
    }
}
