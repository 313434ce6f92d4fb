/*
 * Immutable Wire message with id, title and status strings plus unrecognised bytes;
 * AnyClawProfileConfig holds a list of these. Build one with a constructor or decode it through
 * ADAPTER, and call newBuilder to get an editable copy.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileGoalAdapter;
import app.proto.codec.ProfileGoalBuilder;

import okio.ByteString;

public final class AnyClawProfileGoal extends Message<AnyClawProfileGoal, ProfileGoalBuilder> {
    public static final ProtoAdapter<AnyClawProfileGoal> ADAPTER = new AnyClawProfileGoalAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileGoal.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    /**
     * Empty-string defaults. The constructors leave nulls in place rather than using them.
     */
    public static final String DEFAULT_STATUS = "";

    public final String id;
    public final String title;
    public final String status;

    public AnyClawProfileGoal(String id, String title, String status) {
        this(id, title, status, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Only the class name and hex hash code appear.
        return AnyClawProfileGoal.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileGoal(String id, String title, String status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.status = status;
    }

    @Override
    public ProfileGoalBuilder newBuilder() {
        ProfileGoalBuilder builder = new ProfileGoalBuilder();
        // The builder names the id field goalId, so code that edits a goal through its builder
        // must set goalId.
        builder.goalId = id;
        builder.title = title;
        builder.status = status;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
