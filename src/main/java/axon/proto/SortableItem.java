/*
 * Immutable Wire message holding a label and a subtitle string. ADAPTER encodes and decodes it,
 * and newBuilder copies both plus the unknown-field bytes into a SortableItemBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SortableItemAdapter;
import app.proto.codec.SortableItemBuilder;

import okio.ByteString;

public final class SortableItem extends Message<SortableItem, SortableItemBuilder> {

    public static final ProtoAdapter<SortableItem> ADAPTER = new SortableItemAdapter(FieldEncoding.LENGTH_DELIMITED, SortableItem.class);
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_SUBTITLE = "";
    private static final long serialVersionUID = 0L;
    public final String label;
    public final String subtitle;

    public SortableItem(String label, String subtitle) {
        this(label, subtitle, ByteString.EMPTY);
    }

    /**
     * Both strings are stored as passed; null is kept, not replaced by the empty defaults.
     */
    public SortableItem(String label, String subtitle, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public SortableItemBuilder newBuilder() {
        SortableItemBuilder builder = new SortableItemBuilder();
        builder.label = this.label;
        // subtitle is placed in the builder field named value; keep this pairing when editing
        // either class.
        builder.value = this.subtitle;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SortableItem.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
