/*
 * A Wire message that carries a FileShareInfoResponse result next to a byte context. Its shared
 * adapter encodes it, and newBuilder turns an instance back into a builder for changes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FileShareInfoReturnBuilder;
import app.proto.codec.FuncReturnFileShareInfoAdapter;

import okio.ByteString;

public final class FuncReturnFileShareInfo extends Message<FuncReturnFileShareInfo, FileShareInfoReturnBuilder> {
private static final long serialVersionUID = 0;
public static final ProtoAdapter<FuncReturnFileShareInfo> ADAPTER = 
        new FuncReturnFileShareInfoAdapter(
            FieldEncoding.LENGTH_DELIMITED, 
            FuncReturnFileShareInfo.class);

public static final ByteString DEFAULT__MOLTEN_CTX
        = ByteString.EMPTY;  // TYPE_BYTES

public final FileShareInfoResponse ret;
public final ByteString _molten_ctx;

/**
 * Forwards to the full constructor with ByteString.EMPTY, so no unknown fields are kept.
 */
public FuncReturnFileShareInfo(FileShareInfoResponse ret, ByteString _molten_ctx) 
        { this(ret, _molten_ctx, ByteString.EMPTY); }

@Override
public String toString() {
    return (FuncReturnFileShareInfo.class.getName() + "@" +
            Integer.toHexString(hashCode()));

}

public FuncReturnFileShareInfo(FileShareInfoResponse ret, ByteString _molten_ctx, ByteString unknownFields) {
    // Java requires the super call to come first; it gives Message the adapter and any unknown
    // bytes from decoding.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
}

@Override
public FileShareInfoReturnBuilder newBuilder() {
    FileShareInfoReturnBuilder builder = new FileShareInfoReturnBuilder();
    builder.fileShareInfo = this.ret;
    // The context goes into the builder's extraBytes field, not a field named after the context.
    // Keep both sides in step if either name changes.
    builder.extraBytes = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
}

}
