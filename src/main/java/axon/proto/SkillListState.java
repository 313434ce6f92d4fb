/*
 * Immutable Wire message for a list of Skill records together with a total count and an error
 * message string. ADAPTER handles wire encoding; newBuilder copies the list, count, message and
 * unknown-field bytes into a SkillListStateBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.SkillListStateAdapter;
import app.proto.codec.SkillListStateBuilder;

import java.util.List;

import okio.ByteString;

public final class SkillListState extends Message<SkillListState, SkillListStateBuilder> {

    public static final ProtoAdapter<SkillListState> ADAPTER = new SkillListStateAdapter(FieldEncoding.LENGTH_DELIMITED, SkillListState.class);
    public static final Integer DEFAULT_TOTAL = 0;
    public static final String DEFAULT_ERROR_MESSAGE = "";
    private static final long serialVersionUID = 0L;
    public final List<Skill> skills;
    /**
     * Boxed count, so it may be null; DEFAULT_TOTAL is 0.
     */
    public final Integer total;
    public final String error_message;

    public SkillListState(List<Skill> skills, Integer total, String error_message) {
        this(skills, total, error_message, ByteString.EMPTY);
    }

    public SkillListState(List<Skill> skills, Integer total, String error_message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is made unmodifiable and a null list is rejected; total is kept separately and
        // is not checked against skills.size().
        this.skills = Internal.immutableCopyOf("skills", skills);
        this.total = total;
        this.error_message = error_message;
    }

    @Override
    public SkillListStateBuilder newBuilder() {
        SkillListStateBuilder builder = new SkillListStateBuilder();
        builder.skills = Internal.copyOf("skills", this.skills);
        builder.total = this.total;
        // error_message is copied into the builder field named cursor.
        builder.cursor = this.error_message;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SkillListState.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
