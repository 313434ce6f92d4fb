/*
 * Immutable Wire protobuf message carrying a list of Skill entries and an Integer total. ADAPTER
 * serializes it, and the constructors freeze the list and store the total. newBuilder hands both
 * to a GetSkillsResponseBuilder2.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetSkillsResponseAdapter;
import app.proto.codec.GetSkillsResponseBuilder2;

import java.util.List;

import okio.ByteString;

public final class GetSkillsResponse extends Message<GetSkillsResponse, GetSkillsResponseBuilder2> {
    public static final ProtoAdapter<GetSkillsResponse> ADAPTER;
    public static final Integer DEFAULT_TOTAL;
    private static final long serialVersionUID = 0;
    public final List<Skill> skills;
    public final Integer total;

    static {
        ADAPTER = new GetSkillsResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetSkillsResponse.class);
        DEFAULT_TOTAL = 0;
    }

    public GetSkillsResponse(List<Skill> skills, Integer total) {
        this(skills, total, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetSkillsResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetSkillsResponse(List<Skill> skills, Integer total, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.skills = Internal.immutableCopyOf("skills", skills);
        // total is stored as given and is not checked against skills.size(). The two can differ,
        // for example a total of 40 with a list of 10.
        this.total = total;
    }

    @Override
    public GetSkillsResponseBuilder2 newBuilder() {
        GetSkillsResponseBuilder2 builder = new GetSkillsResponseBuilder2();
        // The builder gets a fresh mutable copy of the skills; total is an immutable Integer and
        // can be shared.
        builder.skills = Internal.copyOf("skills", this.skills);
        builder.total = this.total;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
