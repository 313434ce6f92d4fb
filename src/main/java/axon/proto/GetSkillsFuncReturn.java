/*
 * Immutable Wire protobuf message holding a GetSkillsResponse result and a context byte string.
 * ADAPTER encodes and decodes it. newBuilder fills a SkillsReturnBuilder, where the result is
 * named skillsResponse.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetSkillsFuncReturnAdapter;
import app.proto.codec.SkillsReturnBuilder;

import okio.ByteString;

public final class GetSkillsFuncReturn extends Message<GetSkillsFuncReturn, SkillsReturnBuilder> {
    public static final ProtoAdapter<GetSkillsFuncReturn> ADAPTER = new GetSkillsFuncReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GetSkillsFuncReturn.class
    );
    /**
     * Empty context default; ret has no declared default.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final GetSkillsResponse ret;

    public final ByteString _molten_ctx;

    public GetSkillsFuncReturn(GetSkillsResponse skillsResponse, ByteString moltenCtx) {
        this(skillsResponse, moltenCtx, ByteString.EMPTY);
    }

    /**
     * Unknown fields go to Message so that later encoding can write them back. The two fields are
     * assigned without checks.
     */
    public GetSkillsFuncReturn(GetSkillsResponse skillsResponse, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = skillsResponse;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public SkillsReturnBuilder newBuilder() {
        SkillsReturnBuilder builder = new SkillsReturnBuilder();
        builder.skillsResponse = this.ret;
        builder.moltenCtx = this._molten_ctx;
        // Keeps unknown fields on the copy path as well.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // No field values appear in this output.
        return GetSkillsFuncReturn.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
