/*
 * Immutable Wire protobuf message that carries a FilterType, a nested MoltenFfiInstanceMsg
 * callback and a _molten_ctx byte string. FilterCallbackParamsAdapter encodes and decodes it. The
 * four-argument constructor sets all fields once, and newBuilder hands them to a
 * FilterCallbackParamsBuilder for edits.
 */
package axon.proto;

import app.proto.codec.FilterCallbackParamsAdapter;
import app.proto.codec.FilterCallbackParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class FilterCallbackParams extends Message<FilterCallbackParams, FilterCallbackParamsBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FilterCallbackParams> ADAPTER = new FilterCallbackParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FilterCallbackParams.class);

    /**
     * Neither constructor applies these defaults, so a field passed as null stays null. The
     * callback field has no declared default at all.
     */
    public static final FilterType DEFAULT_FILTER_TYPE = FilterType.VAR_FILTER_TYPE_ALL;
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final FilterType filter_type;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public FilterCallbackParams(FilterType filter_type, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(filter_type, callback, _molten_ctx, ByteString.EMPTY);
    }

    @Override public String toString() {
        return FilterCallbackParams.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FilterCallbackParams(FilterType filter_type, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.filter_type = filter_type;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override public FilterCallbackParamsBuilder newBuilder() {
        FilterCallbackParamsBuilder builder = new FilterCallbackParamsBuilder();
        builder.filterType = this.filter_type;
        builder.callback = this.callback;
        builder.moltenCtx = this._molten_ctx;
        // The builder gets the same callback object, not a copy. The unknown fields go with it, so
        // a message rebuilt from this builder re-encodes tags this schema does not define.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
