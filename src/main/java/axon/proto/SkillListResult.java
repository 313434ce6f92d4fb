/*
 * Immutable Wire message wrapping a SkillListState and an is_closed flag whose default is FALSE.
 * ADAPTER encodes and decodes it, and newBuilder copies both fields and the unknown-field bytes
 * into a SkillListResultBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillListResultAdapter;
import app.proto.codec.SkillListResultBuilder;

import okio.ByteString;

public final class SkillListResult extends Message<SkillListResult, SkillListResultBuilder> {

    public static final ProtoAdapter<SkillListResult> ADAPTER = new SkillListResultAdapter(FieldEncoding.LENGTH_DELIMITED, SkillListResult.class);
    public static final Boolean DEFAULT_IS_CLOSED = Boolean.FALSE;
    private static final long serialVersionUID = 0L;
    public final SkillListState items;
    public final Boolean is_closed;

    public SkillListResult(SkillListState items, Boolean is_closed) {
        this(items, is_closed, ByteString.EMPTY);
    }

    public SkillListResult(SkillListState items, Boolean is_closed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as given: items may be null, and a null is_closed is not replaced by
        // DEFAULT_IS_CLOSED.
        this.items = items;
        this.is_closed = is_closed;
    }

    @Override
    public SkillListResultBuilder newBuilder() {
        SkillListResultBuilder builder = new SkillListResultBuilder();
        // The nested state is shared, not copied, which holds up because SkillListState has only
        // final fields and an unmodifiable list.
        builder.items = this.items;
        builder.isClosed = this.is_closed;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SkillListResult.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
