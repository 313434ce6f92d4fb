/*
 * Immutable Wire protobuf message holding one list of Template records for a given
 * TemplateListKey, along with a has_more flag and a next_cursor string. The key is stored by
 * reference and the template list is frozen into an unmodifiable copy. newBuilder rebuilds an
 * editable TemplateListStateBuilder2 from these values, so a caller can change them and build a
 * fresh state.
 */
package axon.proto;

import app.proto.codec.TemplateListStateAdapter;
import app.proto.codec.TemplateListStateBuilder2;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class TemplateListState extends Message<TemplateListState, TemplateListStateBuilder2> {
    public static final ProtoAdapter<TemplateListState> ADAPTER = new TemplateListStateAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateListState.class);

    private static final long serialVersionUID = 0L;

    public final TemplateListKey key;

    public final List<Template> templates;

    /**
     * has_more defaults to false and next_cursor to an empty string, but the constructors leave
     * nulls as they are.
     */
    public static final Boolean DEFAULT_HAS_MORE = false;

    public final Boolean has_more;

    public static final String DEFAULT_NEXT_CURSOR = "";

    public final String next_cursor;

    public TemplateListState(TemplateListKey key, List<Template> templates,
                             Boolean has_more, String next_cursor) {
        this(key, templates, has_more, next_cursor, ByteString.EMPTY);
    }

    public TemplateListState(TemplateListKey key, List<Template> templates,
                             Boolean has_more, String next_cursor,
                             ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        // The list is copied but the Template elements are shared, which works because their
        // fields are final.
        this.templates = Internal.immutableCopyOf("templates", templates);
        this.has_more = has_more;
        this.next_cursor = next_cursor;
    }

    @Override
    public TemplateListStateBuilder2 newBuilder() {
        TemplateListStateBuilder2 builder = new TemplateListStateBuilder2();
        builder.key = key;
        // templates goes into the builder's items field and, two lines below, next_cursor goes
        // into pageToken; follow this mapping, not the names.
        builder.items = Internal.copyOf("templates", templates);
        builder.hasMore = has_more;
        builder.pageToken = next_cursor;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Identity only, so the cursor and template contents stay out of logs.
        return TemplateListState.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
