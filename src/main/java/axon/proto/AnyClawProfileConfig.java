/*
 * Immutable Wire message that groups a heartbeat sub-message, an assistant name, a mission string
 * and a list of AnyClawProfileGoal messages. The list is frozen on construction. newBuilder copies
 * it into a mutable list again, so edits to the builder's list do not reach this message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AnyClawProfileConfigAdapter;
import app.proto.codec.AnyClawProfileConfigBuilder;

import java.util.List;

import okio.ByteString;

public final class AnyClawProfileConfig extends Message<AnyClawProfileConfig, AnyClawProfileConfigBuilder> {
    public static final ProtoAdapter<AnyClawProfileConfig> ADAPTER = new AnyClawProfileConfigAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileConfig.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ASSISTANT_NAME = "";
    public static final String DEFAULT_MISSION = "";

    /**
     * Nested message with no DEFAULT_ constant, so a missing heartbeat is simply null.
     */
    public final AnyClawProfileConfigHeartbeat heartbeat;
    public final String assistant_name;
    public final String mission;
    public final List<AnyClawProfileGoal> goals;

    public AnyClawProfileConfig(AnyClawProfileConfigHeartbeat heartbeat, String assistant_name, String mission, List<AnyClawProfileGoal> goals) {
        this(heartbeat, assistant_name, mission, goals, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return AnyClawProfileConfig.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileConfig(AnyClawProfileConfigHeartbeat heartbeat, String assistant_name, String mission, List<AnyClawProfileGoal> goals, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.heartbeat = heartbeat;
        this.assistant_name = assistant_name;
        this.mission = mission;
        // Wire's Internal.immutableCopyOf stores a read-only copy, so the caller's list can change
        // afterwards without affecting this message.
        this.goals = Internal.immutableCopyOf("goals", goals);
    }

    @Override
    public AnyClawProfileConfigBuilder newBuilder() {
        AnyClawProfileConfigBuilder builder = new AnyClawProfileConfigBuilder();
        builder.profileHeartbeat = heartbeat;
        builder.assistantName = assistant_name;
        builder.mission = mission;
        // Goals land in the builder's extraItems field as a fresh mutable copy.
        builder.extraItems = Internal.copyOf("goals", goals);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
