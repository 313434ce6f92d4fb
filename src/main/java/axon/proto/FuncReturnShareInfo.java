/*
 * A Wire message holding a ShareInfoResponse and a byte context. The shared adapter serializes it,
 * and newBuilder copies ret, the context and the unknown fields into a builder to make edited
 * copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnShareInfoBuilder;
import app.proto.codec.FuncReturnShareInfoAdapter;

import okio.ByteString;

public final class FuncReturnShareInfo extends Message<FuncReturnShareInfo, FuncReturnShareInfoBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnShareInfo> ADAPTER = 
        new FuncReturnShareInfoAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnShareInfo.class);

/**
 * The empty-bytes default for the context field; the constructors do not substitute it.
 */
public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final ShareInfoResponse ret;
public final ByteString _molten_ctx;

/**
 * Delegates with no unknown fields.
 */
public FuncReturnShareInfo(ShareInfoResponse ret, ByteString _molten_ctx)
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    // Prints class name and hex hash only, so response data and context bytes stay out of logs.
    return (FuncReturnShareInfo.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnShareInfo(ShareInfoResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    // The super call must come first; Message keeps the adapter and unknown bytes.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FuncReturnShareInfoBuilder newBuilder() {
    FuncReturnShareInfoBuilder builder = new FuncReturnShareInfoBuilder();
    builder.ret = this.ret;
    builder.moltenCtx = this._molten_ctx;
    // Without this, bytes from fields unknown to this class would be dropped when the builder
    // makes a new message.
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
