/*
 * Carries a SkillListResult as a function return value plus _molten_ctx bytes in a Wire message.
 * The two-argument constructor supplies empty unknown fields and delegates to the three-argument
 * one, which registers ADAPTER with Message. newBuilder copies ret, the context and unknown fields
 * into a SkillListReturnBuilder, so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillListReturnBuilder;
import app.proto.codec.SkillListReturnAdapter;

import okio.ByteString;

public final class FuncReturnSkillList extends Message<FuncReturnSkillList, SkillListReturnBuilder> {
    /**
     * Made once per class load and passed to Message by every instance; SkillListReturnAdapter
     * handles the wire format.
     */
    public static final ProtoAdapter<FuncReturnSkillList> ADAPTER = new SkillListReturnAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnSkillList.class);

    private static final long serialVersionUID = 0L;

    /**
     * Default for _molten_ctx; neither constructor applies it.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final SkillListResult ret;

    public final ByteString _molten_ctx;

    public FuncReturnSkillList(SkillListResult ret, ByteString _molten_ctx) {
        this(ret, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Both arguments are stored as given, with no null checks.
     */
    public FuncReturnSkillList(SkillListResult ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Output is class name and hex hash, e.g. axon.proto.FuncReturnSkillList@70dea4e, without
        // the result.
        return FuncReturnSkillList.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public SkillListReturnBuilder newBuilder() {
        SkillListReturnBuilder builder = new SkillListReturnBuilder();
        builder.ret = this.ret;
        // The builder's context field is named moltenCtx.
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
