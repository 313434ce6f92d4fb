/*
 * Immutable Wire message for one list entry: an item_type string, an id and a nested
 * ActivityDetail, with unknown fields kept alongside. ADAPTER converts it to and from bytes, and
 * newBuilder gives an ActivityItemBuilder preloaded with these values.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ActivityItemAdapter;
import app.proto.codec.ActivityItemBuilder;

import okio.ByteString;

public final class ActivityItem extends Message<ActivityItem, ActivityItemBuilder> {
    public static final ProtoAdapter<ActivityItem> ADAPTER = new ActivityItemAdapter(FieldEncoding.LENGTH_DELIMITED, ActivityItem.class);
    public static final String DEFAULT_ITEM_TYPE = "";
    public static final String DEFAULT_ID = "";
    private static final long serialVersionUID = 0;
    public final ActivityDetail activity;
    public final String id;
    public final String item_type;

    /**
     * Delegates with ByteString.EMPTY, so no unknown fields are carried.
     */
    public ActivityItem(String str, String str2, ActivityDetail activityDetail) {
        this(str, str2, activityDetail, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Gives class name and hex hash only; item_type, id and activity do not appear.
        return ActivityItem.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public ActivityItem(String str, String str2, ActivityDetail activityDetail, ByteString byteString) {
        super(ADAPTER, byteString);
        this.item_type = str;
        this.id = str2;
        // The detail is kept as passed, null included, with no copy or check.
        this.activity = activityDetail;
    }

    @Override
    public ActivityItemBuilder newBuilder() {
        ActivityItemBuilder activityItemBuilder = new ActivityItemBuilder();
        activityItemBuilder.itemType = this.item_type;
        activityItemBuilder.id = this.id;
        activityItemBuilder.activity = this.activity;
        activityItemBuilder.addUnknownFields(unknownFields());
        return activityItemBuilder;
    }
}
