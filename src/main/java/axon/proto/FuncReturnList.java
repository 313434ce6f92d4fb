/*
 * Holds a list of strings as a function return value plus _molten_ctx bytes in a Wire message. The
 * two-argument constructor supplies empty unknown fields and delegates to the three-argument one,
 * which registers ADAPTER and stores ret as an immutable copy. newBuilder hands a
 * FuncReturnBuilder its own list copy, the context and unknown fields, so builder edits leave this
 * message alone.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.FuncReturnBuilder;
import app.proto.codec.FuncReturnListAdapter;

import java.util.List;

import okio.ByteString;

public final class FuncReturnList extends Message<FuncReturnList, FuncReturnBuilder> {
    /**
     * Shared by all instances; FuncReturnListAdapter encodes and decodes this type.
     */
    public static final ProtoAdapter<FuncReturnList> ADAPTER = new FuncReturnListAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnList.class);

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final List<String> ret;

    public final ByteString _molten_ctx;

    public FuncReturnList(List<String> ret, ByteString _molten_ctx) {
        this(ret, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Accepts any list; what this instance keeps is the immutable copy made below.
     */
    public FuncReturnList(List<String> ret, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The copy means later changes to the caller's list do not reach this message, and readers
        // cannot modify ret.
        this.ret = Internal.immutableCopyOf("ret", ret);
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        return FuncReturnList.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public FuncReturnBuilder newBuilder() {
        FuncReturnBuilder builder = new FuncReturnBuilder();
        // The builder gets a separate copy in its items field, so adding items there leaves this
        // message's list unchanged.
        builder.items = Internal.copyOf("ret", this.ret);
        // The builder names the context field context.
        builder.context = this._molten_ctx;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
