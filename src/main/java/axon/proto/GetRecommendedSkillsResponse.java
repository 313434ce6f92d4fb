/*
 * Immutable Wire protobuf message wrapping a list of RecommendedSkill entries. ADAPTER encodes and
 * decodes it, the constructors freeze the list alongside the unknown fields, and newBuilder copies
 * both into a GetRecommendedSkillsResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetRecommendedSkillsResponseAdapter;
import app.proto.codec.GetRecommendedSkillsResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class GetRecommendedSkillsResponse extends Message<GetRecommendedSkillsResponse, GetRecommendedSkillsResponseBuilder> {
    public static final ProtoAdapter<GetRecommendedSkillsResponse> ADAPTER;
    private static final long serialVersionUID = 0;
    public final List<RecommendedSkill> skills;

    static {
        ADAPTER = new GetRecommendedSkillsResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetRecommendedSkillsResponse.class);
    }

    /**
     * Convenience constructor for new messages: there are no unknown fields, so ByteString.EMPTY
     * is passed.
     */
    public GetRecommendedSkillsResponse(List<RecommendedSkill> skills) {
        this(skills, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetRecommendedSkillsResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetRecommendedSkillsResponse(List<RecommendedSkill> skills, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as an immutable copy, so callers cannot add or remove skills after construction.
        this.skills = Internal.immutableCopyOf("skills", skills);
    }

    @Override
    public GetRecommendedSkillsResponseBuilder newBuilder() {
        GetRecommendedSkillsResponseBuilder builder = new GetRecommendedSkillsResponseBuilder();
        // The builder receives its own mutable copy, so edits there never change this message.
        builder.skills = Internal.copyOf("skills", this.skills);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
