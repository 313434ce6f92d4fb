/*
 * Immutable Wire message for an activity heatmap: start and end date strings, Integer total and
 * max, and a list of AnyClawProfileHeatmapDay entries, plus unknown fields. ADAPTER encodes and
 * decodes it, and newBuilder copies it into an AnyClawProfileActivityHeatmapBuilder, where the day
 * list is named cells.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AnyClawProfileActivityHeatmapAdapter;
import app.proto.codec.AnyClawProfileActivityHeatmapBuilder;

import java.util.List;

import okio.ByteString;

public final class AnyClawProfileActivityHeatmap extends Message<AnyClawProfileActivityHeatmap, AnyClawProfileActivityHeatmapBuilder> {
    public static final ProtoAdapter<AnyClawProfileActivityHeatmap> ADAPTER = new AnyClawProfileActivityHeatmapAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileActivityHeatmap.class);
    public static final String DEFAULT_START_DATE = "";
    public static final String DEFAULT_END_DATE = "";
    /**
     * Total and max both default to a boxed 0.
     */
    public static final Integer DEFAULT_TOTAL = 0;
    public static final Integer DEFAULT_MAX = 0;
    private static final long serialVersionUID = 0;
    public final List<AnyClawProfileHeatmapDay> days;
    public final String end_date;
    /**
     * total and max are kept as given; nothing here computes them from days, so a caller changing
     * days must set them too.
     */
    public final Integer max;
    public final String start_date;
    public final Integer total;

    /**
     * Argument order is start_date, end_date, total, max, days; the two Integers can be swapped
     * silently.
     */
    public AnyClawProfileActivityHeatmap(String str, String str2, Integer num, Integer num2, List<AnyClawProfileHeatmapDay> list) {
        this(str, str2, num, num2, list, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only class name and hex hash, not the dates, counts or days.
        return AnyClawProfileActivityHeatmap.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public AnyClawProfileActivityHeatmap(String str, String str2, Integer num, Integer num2, List<AnyClawProfileHeatmapDay> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.start_date = str;
        this.end_date = str2;
        this.total = num;
        this.max = num2;
        // days passes through Internal.immutableCopyOf, leaving the message with an unmodifiable
        // list.
        this.days = Internal.immutableCopyOf("days", list);
    }

    @Override
    public AnyClawProfileActivityHeatmapBuilder newBuilder() {
        AnyClawProfileActivityHeatmapBuilder anyClawProfileActivityHeatmapBuilder = new AnyClawProfileActivityHeatmapBuilder();
        anyClawProfileActivityHeatmapBuilder.startDate = this.start_date;
        anyClawProfileActivityHeatmapBuilder.endDate = this.end_date;
        anyClawProfileActivityHeatmapBuilder.total = this.total;
        anyClawProfileActivityHeatmapBuilder.max = this.max;
        // days leaves as a mutable copy under the builder's name cells.
        anyClawProfileActivityHeatmapBuilder.cells = Internal.copyOf("days", this.days);
        // Unknown fields are copied into the builder too.
        anyClawProfileActivityHeatmapBuilder.addUnknownFields(unknownFields());
        return anyClawProfileActivityHeatmapBuilder;
    }
}
