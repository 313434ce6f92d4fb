/*
 * Immutable Wire protobuf message that pairs a ListSchedulesResponse result with a context byte
 * string. ADAPTER is its codec, and the ListSchedulesReturnBuilder from newBuilder is its mutable
 * form.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ListSchedulesReturnAdapter;
import app.proto.codec.ListSchedulesReturnBuilder;

import okio.ByteString;

public final class ListSchedulesReturn extends Message<ListSchedulesReturn, ListSchedulesReturnBuilder> {
    /**
     * Created once with the class literal and LENGTH_DELIMITED encoding, then passed to Message by
     * every constructor call.
     */
    public static final ProtoAdapter<ListSchedulesReturn> ADAPTER = new ListSchedulesReturnAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ListSchedulesReturn.class
    );
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    public final ListSchedulesResponse ret;

    public final ByteString _molten_ctx;

    /**
     * Shorthand that records no unknown fields.
     */
    public ListSchedulesReturn(ListSchedulesResponse ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    public ListSchedulesReturn(ListSchedulesResponse ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public ListSchedulesReturnBuilder newBuilder() {
        // A new builder on each call, so edits to it do not touch this instance, whose fields are
        // final.
        ListSchedulesReturnBuilder builder = new ListSchedulesReturnBuilder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return ListSchedulesReturn.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
