/*
 * A Wire message for a SearchResponse result plus a byte context, encoded by
 * FuncReturnSearchResponseAdapter. Instances cannot change; newBuilder returns a builder with the
 * same field values for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnX466908c02e425addBuilder;
import app.proto.codec.FuncReturnSearchResponseAdapter;

import okio.ByteString;

public final class FuncReturnSearch extends Message<FuncReturnSearch, FuncReturnX466908c02e425addBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnSearch> ADAPTER = 
        new FuncReturnSearchResponseAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnSearch.class);

/**
 * The declared default for the context is empty bytes, but a null passed to a constructor stays
 * null.
 */
public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final SearchResponse ret;
public final ByteString _molten_ctx;

/**
 * Short form whose unknown fields are empty.
 */
public FuncReturnSearch(SearchResponse ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    // Omits all field data and shows only the class name and hex hash.
    return (FuncReturnSearch.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnSearch(SearchResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    // Message keeps the adapter and unknown bytes for encoding.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FuncReturnX466908c02e425addBuilder newBuilder() {
    FuncReturnX466908c02e425addBuilder builder = new FuncReturnX466908c02e425addBuilder();
    builder.ret = this.ret;
    // Copies ret and the context into the builder's ret and moltenCtx fields.
    builder.moltenCtx = this._molten_ctx;
    // Keeps unknown fields through the rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
